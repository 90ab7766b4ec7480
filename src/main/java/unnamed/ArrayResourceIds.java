/*
 * Holds named integer identifiers for lists behind preference choices, mostly as Entries and
 * Values pairs, some with variants that leave out options. All are static final int constants with
 * literal values, so any class reading them copies the number when it compiles and must be rebuilt
 * if a value here changes.
 */
package unnamed;

public final class ArrayResourceIds {

	/**
	 * Each Entries id has a Values id with the same prefix, and the two hold consecutive numbers,
	 * Entries first.
	 */
	public static final int AacPreferenceEntries = 2131099648;
	public static final int AacPreferenceValues = 2131099649;
	public static final int EncoderPreferenceEntries = 2131099650;
	public static final int EncoderPreferenceEntriesWithoutAac = 2131099651;
	public static final int EncoderPreferenceValues = 2131099652;
	public static final int EncoderPreferenceValuesWithoutAac = 2131099653;
	public static final int FilterPreferenceEntries = 2131099654;
	public static final int FilterPreferenceValues = 2131099655;
	public static final int NoiseGatePreferenceEntries = 2131099656;
	public static final int NoiseGatePreferenceValues = 2131099657;
	public static final int WakeLockPreferenceEntries = 2131099658;
	public static final int WakeLockPreferenceValues = 2131099659;
	public static final int WaveSamplePreferenceEntries = 2131099660;
	public static final int WaveSamplePreferenceValues = 2131099661;
	public static final int inputPreferenceEntries = 2131099662;
	public static final int inputPreferenceValues = 2131099663;
	/**
	 * The tuning lists have a full pair and a WithoutVoiceComm pair, in the same way that the
	 * encoder lists have WithoutAac variants.
	 */
	public static final int inputTuningPreferenceEntries = 2131099664;
	public static final int inputTuningPreferenceEntriesWithoutVoiceComm = 2131099665;
	public static final int inputTuningPreferenceValues = 2131099666;
	public static final int inputTuningPreferenceValuesWithoutVoiceComm = 2131099667;
	public static final int screenOrientationLockEntries = 2131099668;
	public static final int screenOrientationLockValues = 2131099669;

}
