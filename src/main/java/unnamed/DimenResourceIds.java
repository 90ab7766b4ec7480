/*
 * Holds named integer identifiers for sizes, paddings and margins used by layouts, as compile-time
 * int constants that are copied into referencing classes when they compile. Names are listed
 * alphabetically and numbers mostly rise by one in that order, so a new id must not reuse any
 * number already present, including the ones out of sequence.
 */
package unnamed;

public final class DimenResourceIds {

	public static final int aboutLargeSeparatorHeight = 2131361792;
	public static final int aboutSmallSeparatorHeight = 2131361793;
	public static final int abs__action_bar_default_height = 2131361794;
	public static final int abs__action_bar_icon_vertical_padding = 2131361795;
	public static final int abs__action_bar_subtitle_bottom_margin = 2131361796;
	public static final int abs__action_bar_subtitle_text_size = 2131361797;
	public static final int abs__action_bar_subtitle_top_margin = 2131361798;
	public static final int abs__action_bar_title_text_size = 2131361799;
	public static final int abs__action_button_min_width = 2131361800;
	public static final int abs__config_prefDialogWidth = 2131361801;
	/**
	 * The two dialog minimum width ids take the highest numbers, above waveVisualizerHeight at the
	 * end, breaking the otherwise increasing sequence.
	 */
	public static final int abs__dialog_min_width_major = 2131361841;
	public static final int abs__dialog_min_width_minor = 2131361842;
	public static final int abs__dropdownitem_icon_width = 2131361802;
	public static final int abs__dropdownitem_text_padding_left = 2131361803;
	public static final int abs__dropdownitem_text_padding_right = 2131361804;
	public static final int abs__search_view_preferred_width = 2131361805;
	public static final int abs__search_view_text_min_width = 2131361806;
	public static final int buttonSeparatorWidth = 2131361807;
	public static final int checkboxRightPadding = 2131361808;
	public static final int controlsSeparatorHeight = 2131361809;
	/**
	 * The file item padding ids cover an interior half padding and all four sides, while the
	 * folder item group below has only the four sides.
	 */
	public static final int fileItemLayoutInteriorHalfPadding = 2131361810;
	public static final int fileItemLayoutPaddingBottom = 2131361811;
	public static final int fileItemLayoutPaddingLeft = 2131361812;
	public static final int fileItemLayoutPaddingRight = 2131361813;
	public static final int fileItemLayoutPaddingTop = 2131361814;
	public static final int fileNameTextSize = 2131361815;
	public static final int folderItemLayoutPaddingBottom = 2131361816;
	public static final int folderItemLayoutPaddingLeft = 2131361817;
	public static final int folderItemLayoutPaddingRight = 2131361818;
	public static final int folderItemLayoutPaddingTop = 2131361819;
	public static final int helpMasterWidth = 2131361820;
	public static final int masterSwitchRightPadding = 2131361821;
	/**
	 * The seek bar layout has four paddings plus separate left and right margins, each under its
	 * own id so they can differ.
	 */
	public static final int playSeekBarLayoutPaddingBottom = 2131361822;
	public static final int playSeekBarLayoutPaddingLeft = 2131361823;
	public static final int playSeekBarLayoutPaddingRight = 2131361824;
	public static final int playSeekBarLayoutPaddingTop = 2131361825;
	public static final int playSeekBarMarginLeft = 2131361826;
	public static final int playSeekBarMarginRight = 2131361827;
	public static final int playerControlsBottomSectionHeight = 2131361828;
	public static final int playerTimeTextSize = 2131361829;
	public static final int recorderControlPaddingBetweenImageAndText = 2131361830;
	public static final int recorderControlPaddingToAccountForImagePadding = 2131361831;
	public static final int recorderControlsBottomSectionHeight = 2131361832;
	public static final int recorderTimerPadding = 2131361833;
	/**
	 * Text sizes come as a general Large, Medium, Micro and Small scale, alongside specific ones
	 * such as fileNameTextSize, playerTimeTextSize and timerTextSize.
	 */
	public static final int textSizeLarge = 2131361834;
	public static final int textSizeMedium = 2131361835;
	public static final int textSizeMicro = 2131361836;
	public static final int textSizeSmall = 2131361837;
	public static final int timerTextSize = 2131361838;
	/**
	 * vuMeterHeight and waveVisualizerHeight are separate ids, so the two displays can be given
	 * different heights.
	 */
	public static final int vuMeterHeight = 2131361839;
	public static final int waveVisualizerHeight = 2131361840;

}
