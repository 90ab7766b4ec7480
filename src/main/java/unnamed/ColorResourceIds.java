/*
 * Holds named integer identifiers for colours used by the interface, as compile-time int constants
 * that callers inline when they are built.
 */
package unnamed;

public final class ColorResourceIds {

	public static final int aboutLargeSeparatorColor = 2131230720;
	public static final int aboutSmallSeparatorColor = 2131230721;
	public static final int abs__background_holo_dark = 2131230722;
	public static final int abs__background_holo_light = 2131230723;
	public static final int abs__bright_foreground_disabled_holo_dark = 2131230724;
	public static final int abs__bright_foreground_disabled_holo_light = 2131230725;
	public static final int abs__bright_foreground_holo_dark = 2131230726;
	public static final int abs__bright_foreground_holo_light = 2131230727;
	/**
	 * These four abs__ primary text ids hold the highest numbers, above privateWarning's, so the
	 * list is ordered by name rather than by value, and the last line does not carry the largest
	 * id.
	 */
	public static final int abs__primary_text_disable_only_holo_dark = 2131230738;
	public static final int abs__primary_text_disable_only_holo_light = 2131230739;
	public static final int abs__primary_text_holo_dark = 2131230740;
	public static final int abs__primary_text_holo_light = 2131230741;
	public static final int androidDarkerHoloColor = 2131230728;
	public static final int androidHoloColor = 2131230729;
	/**
	 * canWrite and cannotWrite are separate ids one apart, each naming its own colour.
	 */
	public static final int canWrite = 2131230730;
	public static final int cannotWrite = 2131230731;
	public static final int controlsSeparatorColor = 2131230732;
	public static final int gray = 2131230733;
	public static final int hiddenFromMediaScan = 2131230734;
	public static final int internalHelpLinkColor = 2131230735;
	public static final int playerTimeTextColor = 2131230736;
	public static final int privateWarning = 2131230737;

}
