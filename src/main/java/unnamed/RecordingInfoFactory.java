/*
 * Chooses a RecordingInfo implementation from the audio format in the recording settings. It
 * builds the helper each one needs from the current settings values.
 */
package unnamed;

import android.content.res.Resources;

public class RecordingInfoFactory {
    private final Resources resources;
    private final RecordingSettings settings;

    public RecordingInfoFactory(
            final Resources resources,
            final RecordingSettings settings) {
        this.resources = resources;
        this.settings = settings;
    }

    public RecordingInfo createRecordingInfo() {
        final RecordingInfo recordingInfo;
        // A new info object is created on every call, so later changes to the settings show up
        // only when this is called again.
        switch (settings.getAudioFormat()) {
            case WAVE:
                // The sample rate, mono flag and paused flag are read at this moment and passed in
                // as fixed values.
                recordingInfo = new WaveRecordingInfo(resources, new StorageEstimate(settings.getSampleRate(), settings.isSixteenBitPcm(), settings.isUsingStereo()));
                break;
            case AAC:
                //noinspection ConstantConditions
                recordingInfo = new AacRecordingInfo(resources, new AudioEncoderSettings(settings.getAacQuality(), settings.isUsingStereo()));
                break;
            case AMR:
                recordingInfo = new AmrRecordingInfo(resources, new BitrateDefaults());
                break;
            default:
                // Any format constant without a case here fails fast, so adding a format means
                // adding a branch.
                throw new IllegalStateException("Should not reach here -- unsupported encoder type!");
        }
        return recordingInfo;
    }
}
