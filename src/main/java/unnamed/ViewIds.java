/*
 * Holds one int constant per named id, so other code can name an element by field rather than by
 * raw number. Each field is a compile-time constant copied into the classes that read it, so those
 * classes must be recompiled to see a changed value. The fields are sorted by name, but their
 * values are not. The values are all distinct and lie between 2131296256 and 2131296435, with four
 * values in that span unused: 2131296323, 2131296377, 2131296378 and 2131296410. None falls in the
 * drawable range, so one int never names both kinds.
 */
package unnamed;

/**
 * Has only static fields and the implicit public constructor. Since each value appears once,
 * looking up which field holds a given int yields at most one name, and these fields work as case
 * labels without clashing.
 */
public final class ViewIds {
  /**
   * Field order says nothing about value: abs__action_bar is 2131296303, while the very next
   * field, abs__action_bar_container, is one lower at 2131296302.
   */
  public static final int abs__action_bar = 2131296303;
  public static final int abs__action_bar_container = 2131296302;
  public static final int abs__action_bar_subtitle = 2131296288;
  public static final int abs__action_bar_title = 2131296287;
  public static final int abs__action_context_bar = 2131296304;
  /**
   * The abs__ values do not form a block. They range from 2131296266 to 2131296320 and share that
   * span with other names, such as edit_query at 2131296309 and appIcon at 2131296272.
   */
  public static final int abs__action_menu_divider = 2131296266;
  public static final int abs__action_menu_presenter = 2131296267;
  public static final int abs__action_mode_bar = 2131296308;
  public static final int abs__action_mode_bar_stub = 2131296307;
  public static final int abs__action_mode_close_button = 2131296291;
  public static final int abs__activity_chooser_view_content = 2131296292;
  public static final int abs__checkbox = 2131296299;
  public static final int abs__content = 2131296305;
  public static final int abs__default_activity_button = 2131296295;
  public static final int abs__expand_activities_button = 2131296293;
  public static final int abs__home = 2131296268;
  public static final int abs__icon = 2131296297;
  public static final int abs__image = 2131296294;
  public static final int abs__imageButton = 2131296289;
  public static final int abs__list_item = 2131296296;
  public static final int abs__progress_circular = 2131296269;
  public static final int abs__progress_horizontal = 2131296270;
  public static final int abs__radio = 2131296300;
  public static final int abs__search_badge = 2131296311;
  public static final int abs__search_bar = 2131296310;
  public static final int abs__search_button = 2131296312;
  public static final int abs__search_close_btn = 2131296317;
  public static final int abs__search_edit_frame = 2131296313;
  public static final int abs__search_go_btn = 2131296319;
  public static final int abs__search_mag_icon = 2131296314;
  public static final int abs__search_plate = 2131296315;
  public static final int abs__search_src_text = 2131296316;
  public static final int abs__search_voice_btn = 2131296320;
  public static final int abs__shortcut = 2131296301;
  public static final int abs__split_action_bar = 2131296306;
  public static final int abs__submit_area = 2131296318;
  public static final int abs__textButton = 2131296290;
  public static final int abs__title = 2131296298;
  public static final int abs__up = 2131296271;
  /**
   * The _group/_spinner pairs for acoustic_echo_cancel, agc and noise each take two adjacent
   * values, group first, and together fill 2131296371 through 2131296376. The next two values,
   * 2131296377 and 2131296378, belong to no field here.
   */
  public static final int acoustic_echo_cancel_group = 2131296375;
  public static final int acoustic_echo_cancel_spinner = 2131296376;
  public static final int actionSpinner = 2131296380;
  public static final int adContainer = 2131296342;
  public static final int agc_group = 2131296373;
  public static final int agc_spinner = 2131296374;
  public static final int appIcon = 2131296272;
  public static final int audioFormat = 2131296391;
  public static final int becomeBetaTester = 2131296286;
  public static final int bluetoothDetailedSummary = 2131296324;
  public static final int bluetoothSettings = 2131296326;
  public static final int buttonLaunchRecorder = 2131296415;
  /**
   * The player buttons are not numbered in name order: rewind 2131296349, buttonPlayStop
   * 2131296350, fastforward 2131296351, buttonLoop 2131296352.
   */
  public static final int buttonLoop = 2131296352;
  public static final int buttonPause = 2131296414;
  public static final int buttonPlayStop = 2131296350;
  public static final int buttonRecord = 2131296413;
  public static final int buttonRecordPause = 2131296404;
  public static final int buttonStop = 2131296408;
  public static final int cancelButton = 2131296381;
  public static final int chooseGreen = 2131296329;
  public static final int chooseRed = 2131296327;
  public static final int chooseYellow = 2131296328;
  public static final int collapseAll = 2131296429;
  public static final int copy = 2131296423;
  public static final int createFolder = 2131296427;
  public static final int credits = 2131296282;
  public static final int currentFolder = 2131296343;
  public static final int currentFolderStatus = 2131296356;
  public static final int currentGain = 2131296397;
  public static final int currentNoise = 2131296401;
  public static final int delete = 2131296425;
  public static final int disableHome = 2131296264;
  public static final int edit_query = 2131296309;
  public static final int eulaButton = 2131296411;
  public static final int expandAll = 2131296428;
  public static final int fastforward = 2131296351;
  public static final int fileDate = 2131296340;
  public static final int fileDuration = 2131296339;
  public static final int fileFolderName = 2131296353;
  public static final int fileInfoLayout = 2131296338;
  public static final int fileItemCheckBox = 2131296336;
  public static final int fileItemLayout = 2131296335;
  public static final int fileName = 2131296330;
  public static final int filePath = 2131296385;
  public static final int fileSize = 2131296341;
  public static final int folderIcon = 2131296354;
  public static final int folderListView = 2131296357;
  public static final int folderName = 2131296355;
  public static final int gainLayout = 2131296395;
  public static final int gainSeekBar = 2131296396;
  public static final int giantMicrophone = 2131296390;
  public static final int help = 2131296432;
  public static final int helpAnimationLayout = 2131296364;
  public static final int helpDescriptionItem = 2131296365;
  public static final int helpDetailFrameLayout = 2131296359;
  public static final int helpHeaderItem = 2131296363;
  /**
   * The help items also differ in value order from name order. FAQ is 2131296366, then
   * Troubleshooting, DevicesWithKnownIssues, ContactUs and About up to 2131296370.
   */
  public static final int helpItemAbout = 2131296370;
  public static final int helpItemContactUs = 2131296369;
  public static final int helpItemDevicesWithKnownIssues = 2131296368;
  public static final int helpItemFAQ = 2131296366;
  public static final int helpItemTroubleshooting = 2131296367;
  public static final int helpMasterFragment = 2131296358;
  public static final int homeAsUp = 2131296261;
  public static final int joinTranslateProject = 2131296285;
  public static final int legalInformation = 2131296283;
  public static final int listMode = 2131296257;
  /**
   * listView is 2131296322 and message is one below it. The value right above, 2131296323, is
   * unused, and bluetoothDetailedSummary resumes at 2131296324.
   */
  public static final int listView = 2131296322;
  public static final int message = 2131296321;
  public static final int moreApps = 2131296279;
  public static final int move = 2131296422;
  public static final int noiseGateTextView = 2131296399;
  public static final int noiseLayout = 2131296398;
  public static final int noiseSeekBar = 2131296400;
  public static final int noise_group = 2131296371;
  public static final int noise_spinner = 2131296372;
  /**
   * Lowest value, 2131296256. The next nine values, through 2131296265, belong to listMode,
   * tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom, disableHome and wrap_content, in
   * that order.
   */
  public static final int normal = 2131296256;
  public static final int okButton = 2131296382;
  public static final int pager = 2131296379;
  public static final int pinnedIcon = 2131296337;
  /**
   * Highest value in the class, 2131296435: 179 above the lowest, while only 176 fields exist,
   * which accounts for the four unused values.
   */
  public static final int play = 2131296435;
  public static final int playSeekBar = 2131296347;
  public static final int playerControlsArea = 2131296345;
  public static final int privateFolderWarning = 2131296344;
  public static final int proPitch = 2131296383;
  public static final int progressBar = 2131296386;
  public static final int rateApp = 2131296277;
  public static final int recFile = 2131296389;
  public static final int recorderControls = 2131296403;
  public static final int rename = 2131296421;
  public static final int resume = 2131296417;
  public static final int rewind = 2131296349;
  public static final int rootLayout = 2131296412;
  public static final int scrollView = 2131296362;
  public static final int seeWhatsNew = 2131296274;
  public static final int seek = 2131296426;
  public static final int selectAll = 2131296424;
  public static final int sendFeedback = 2131296360;
  public static final int sendFeedbackAndLogs = 2131296361;
  public static final int separatorAfterUpgradeToProLayout = 2131296276;
  public static final int setAsRingtone = 2131296419;
  public static final int setJellybeanFiltersMenuItem = 2131296433;
  public static final int settings = 2131296431;
  public static final int share = 2131296418;
  public static final int shareApp = 2131296278;
  public static final int showCustom = 2131296263;
  public static final int showHome = 2131296260;
  public static final int showTitle = 2131296262;
  public static final int tabMode = 2131296258;
  public static final int textView = 2131296284;
  public static final int textViewPause = 2131296407;
  public static final int textViewPlaybackTimer = 2131296346;
  public static final int textViewPlaybackTotalTime = 2131296348;
  public static final int textViewRecord = 2131296405;
  public static final int textViewResume = 2131296406;
  /**
   * textViewStop is 2131296409 and eulaButton is 2131296411. The value between them, 2131296410,
   * is one of the unused gaps.
   */
  public static final int textViewStop = 2131296409;
  public static final int textViewTimer = 2131296402;
  public static final int timeRemaining = 2131296392;
  public static final int toggleNoMedia = 2131296416;
  public static final int togglePin = 2131296420;
  public static final int totalAmount = 2131296388;
  public static final int transferredAmount = 2131296387;
  public static final int translateBetaTest = 2131296280;
  public static final int turnOnBluetooth = 2131296325;
  public static final int updateNoiseGateTypeMenuItem = 2131296434;
  public static final int upgradeNow = 2131296384;
  public static final int upgradeToPro = 2131296430;
  public static final int upgradeToProLayout = 2131296275;
  public static final int useLogo = 2131296259;
  public static final int versionName = 2131296273;
  public static final int vuMeterView = 2131296393;
  public static final int waveBitRate = 2131296333;
  public static final int waveChannels = 2131296334;
  public static final int waveHeaderWarning = 2131296331;
  public static final int waveSampleRate = 2131296332;
  public static final int waveVisualizerContainer = 2131296394;
  public static final int website = 2131296281;
  /**
   * Last field by name but not by value: wrap_content is 2131296265, near the bottom of the range.
   */
  public static final int wrap_content = 2131296265;
}
