/*
 * Holds named integer identifiers for boolean settings, one number per name, rising by one in the
 * order listed. Being static final int constants with literal values, they are inlined into any
 * class that reads them, so a changed number only takes effect after those classes are recompiled.
 */
package unnamed;

public final class BooleanResourceIds {

	/**
	 * The abs__ group comes first and names action bar and menu configuration flags.
	 */
	public static final int abs__action_bar_embed_tabs = 2131165184;
	public static final int abs__action_bar_expanded_action_views_exclusive = 2131165185;
	public static final int abs__config_actionMenuItemAllCaps = 2131165186;
	public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165187;
	public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131165188;
	public static final int abs__split_action_bar_is_narrow = 2131165189;
	/**
	 * beforeHoneycomb and honeyCombOrLater are separate ids, so each names its own boolean, and
	 * nothing here makes one the negation of the other.
	 */
	public static final int beforeHoneycomb = 2131165190;
	/**
	 * The default-prefixed ids name starting values for user settings, including flags that record
	 * whether a one-time message or warning has already been shown.
	 */
	public static final int defaultAllowPlaybackStateChange = 2131165191;
	public static final int defaultEnableInternalFolder = 2131165192;
	public static final int defaultHasAcceptedEula = 2131165193;
	public static final int defaultHasShownAudioInputWarning = 2131165194;
	public static final int defaultHasShownDropNoiseWarning = 2131165195;
	public static final int defaultHasShownPauseNotSupportedAacMessage = 2131165196;
	public static final int defaultHasShownPauseNotSupportedAmrMessage = 2131165197;
	public static final int defaultHasShownPlaybackMessage = 2131165198;
	public static final int defaultHasShownStereoWarning = 2131165199;
	public static final int defaultReminderNotify = 2131165200;
	public static final int defaultShowFolders = 2131165201;
	public static final int defaultShowServiceNotifications = 2131165202;
	public static final int defaultUpdateMTP = 2131165203;
	public static final int defaultUseAudioMimeTypes = 2131165204;
	public static final int defaultUseBluetooth = 2131165205;
	public static final int defaultUseExternalPlayer = 2131165206;
	public static final int defaultUseFileNamePrefix = 2131165207;
	public static final int defaultUseNotificationControls = 2131165208;
	public static final int defaultUseProximityWakeLock = 2131165209;
	public static final int defaultUseSixteenBitPcm = 2131165210;
	public static final int defaultUseStereo = 2131165211;
	public static final int defaultUseTransparentWidgetBackground = 2131165212;
	public static final int defaultUseWatchdog = 2131165213;
	public static final int defaultUseWaveVisualizer = 2131165214;
	public static final int ga_autoActivityTracking = 2131165215;
	public static final int honeyCombOrLater = 2131165216;

}
