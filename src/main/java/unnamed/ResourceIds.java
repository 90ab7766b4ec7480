/*
 * Declares named int constants so that other code can refer to each fixed identifier by name
 * instead of writing the number. The class holds no state and no methods, and callers only read
 * its static fields. Each field is a static final int set from a literal, so the compiler copies
 * the number into every class that uses it; changing a value here has no effect on classes
 * compiled earlier until they are recompiled. Values lie between 2131492864 and 2131493442, mostly
 * rising in declaration order, and no two fields share a value.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance adds nothing because every member is static.
 */
public final class ResourceIds {

	/**
	 * The options here come in pairs: a bare name and a _value twin numbered exactly one higher,
	 * for example aac_high 2131492865 and aac_high_value 2131492866. Every pair in the class
	 * follows this pattern, but nothing enforces it, so code should name the twin rather than
	 * compute it by adding one.
	 */
	public static final int aac_high = 2131492865;
	public static final int aac_high_value = 2131492866;
	public static final int aac_low = 2131492867;
	public static final int aac_low_value = 2131492868;
	public static final int aac_medium = 2131492869;
	public static final int aac_medium_value = 2131492870;
	public static final int aac_option = 2131492871;
	public static final int aac_option_value = 2131492872;
	public static final int aac_quality = 2131492873;
	/**
	 * Sits one above aac_quality (2131492873 to 2131492874). The bare field and its _key partner
	 * are still two distinct identifiers, and passing one where the other is expected yields a
	 * different lookup, not an error.
	 */
	public static final int aac_quality_preference_key = 2131492874;
	public static final int about = 2131492875;
	/**
	 * The fields with the double-underscore prefix form an unbroken run from 2131492876 to
	 * 2131492888, thirteen values in a row. Their names are kept exactly as written, because
	 * lookups by name must match them character for character.
	 */
	public static final int abs__action_bar_home_description = 2131492876;
	public static final int abs__action_bar_up_description = 2131492877;
	public static final int abs__action_menu_overflow_description = 2131492878;
	public static final int abs__action_mode_done = 2131492879;
	public static final int abs__activity_chooser_view_see_all = 2131492880;
	public static final int abs__activitychooserview_choose_application = 2131492881;
	public static final int abs__searchview_description_clear = 2131492882;
	public static final int abs__searchview_description_query = 2131492883;
	public static final int abs__searchview_description_search = 2131492884;
	public static final int abs__searchview_description_submit = 2131492885;
	public static final int abs__searchview_description_voice = 2131492886;
	public static final int abs__shareactionprovider_share_with = 2131492887;
	public static final int abs__shareactionprovider_share_with_application = 2131492888;
	public static final int acoustic_echo_cancel = 2131492889;
	public static final int advancedPreferencesScreen = 2131492890;
	public static final int advancedPreferencesScreenKey = 2131492891;
	public static final int advertisementLoading = 2131492892;
	/**
	 * Although declared here, after advertisementLoading, this is the lowest value in the class:
	 * 2131492864, one below aac_high. Declaration order therefore does not match numeric order,
	 * and no code may treat a field's position in this list as a ranking or an index.
	 */
	public static final int aacPreferenceDisabledSummary = 2131492864;
	public static final int agc = 2131492893;
	public static final int allowPlaybackStateChange = 2131492894;
	public static final int allowPlaybackStateChangeSummary = 2131492895;
	/**
	 * The amr pair follows the same label-then-value layout as the aac pairs: amr_option
	 * 2131492896, amr_option_value 2131492897.
	 */
	public static final int amr_option = 2131492896;
	public static final int amr_option_value = 2131492897;
	public static final int app_name = 2131492898;
	public static final int audioInputWarning = 2131492899;
	public static final int becomeBetaTester = 2131492900;
	public static final int betaTestPitch = 2131492901;
	public static final int betaTestWebsite = 2131492902;
	public static final int bluetoothDetailedSummary = 2131492903;
	public static final int bluetoothDisabledWarning = 2131492904;
	public static final int bluetoothEnableButton = 2131492905;
	public static final int bluetoothLockedMessage = 2131492906;
	public static final int bluetoothMicrophoneNotFound = 2131492907;
	public static final int bluetoothOffOrNotSupported = 2131492908;
	public static final int bluetoothOpenSettings = 2131492909;
	public static final int bluetoothPreference = 2131492910;
	public static final int bluetoothWasTurnedOff = 2131492911;
	public static final int cannotCopyItemsIntoThemselves = 2131492912;
	public static final int cannotDelete = 2131492913;
	public static final int cannotExternallyPlayInternalFiles = 2131492914;
	public static final int cannotMoveItemsIntoThemselves = 2131492915;
	public static final int cannotRename = 2131492916;
	public static final int cannotWriteToCurrentFolder = 2131492917;
	public static final int changeLogTitle = 2131492918;
	public static final int changedTransparentWidgetSetting = 2131492919;
	public static final int changelogIntro = 2131492920;
	/**
	 * The numbering skips from changelogIntro 2131492920 to 2131492922, and no field holds
	 * 2131492921. The values are not contiguous, so subtracting the first value from a field does
	 * not give a dense index into any array.
	 */
	public static final int chooseColor = 2131492922;
	public static final int chosenFolderNotWritable = 2131492923;
	public static final int clearAlPinsLockedMessage = 2131492924;
	public static final int clearPinnedItems = 2131492925;
	public static final int clearPinnedItemsSummary = 2131492926;
	public static final int clear_pinned_items_key = 2131492927;
	public static final int close = 2131492928;
	public static final int collapseAll = 2131492929;
	public static final int company_name = 2131492930;
	public static final int confirmCopy = 2131492931;
	public static final int confirmMove = 2131492932;
	/**
	 * Skips 2131492933; confirmMove is 2131492932 and this field is 2131492934. Any loop that
	 * steps by one from confirmMove would reach a number with no field here.
	 */
	public static final int contactUsDescription1 = 2131492934;
	public static final int contactUsDescription2 = 2131492935;
	public static final int continueError3 = 2131492936;
	public static final int copy = 2131492937;
	public static final int copyComplete = 2131492938;
	public static final int copyDialog = 2131492939;
	public static final int copyDialogMultipleFiles = 2131492940;
	public static final int copyDialogMultipleFilesFolders = 2131492941;
	public static final int copyDialogMultipleFolders = 2131492942;
	public static final int copying = 2131492943;
	public static final int couldNotCreateNewFolder = 2131492944;
	public static final int couldNotCreateNoMediaFile = 2131492945;
	public static final int couldNotCreateNoMediaFileInFollowingFolders = 2131492946;
	public static final int couldNotDeleteError = 2131492947;
	public static final int couldNotDeleteMultipleError = 2131492948;
	public static final int couldNotDeleteNoMediaFile = 2131492949;
	public static final int couldNotDeleteNoMediaFileInFollowingFolders = 2131492950;
	public static final int couldNotInitializeAudioRecorder = 2131492951;
	public static final int couldNotPlaybackFile = 2131492952;
	public static final int couldNotReadWaveFile = 2131492953;
	public static final int couldNotRenameError = 2131492954;
	public static final int couldNotSetRingtone = 2131492955;
	public static final int couldNotWriteNewHeader = 2131492956;
	public static final int createFolder = 2131492957;
	public static final int createdFolder = 2131492958;
	/**
	 * Another gap: createdFolder is 2131492958 and this field is 2131492960, with nothing at
	 * 2131492959.
	 */
	public static final int creditsLegalInformationSeparator = 2131492960;
	public static final int creditsTitle = 2131492961;
	public static final int currentFolderNotWritable = 2131492962;
	public static final int currentFolderWritable = 2131492963;
	/**
	 * dataRate (2131492964) is followed by three format-specific variants at 2131492965 to
	 * 2131492967 and then data_rate_key at 2131492968. A range test from dataRate to dataRateWave
	 * therefore takes in the four display fields but not the key.
	 */
	public static final int dataRate = 2131492964;
	public static final int dataRateAac = 2131492965;
	public static final int dataRateAmr = 2131492966;
	public static final int dataRateWave = 2131492967;
	public static final int data_rate_key = 2131492968;
	/**
	 * The default-prefixed fields run unbroken from 2131492969 to 2131492981, thirteen values.
	 * They are plain identifiers, and the defaults themselves are not stored in this class.
	 */
	public static final int defaultAacQuality = 2131492969;
	public static final int defaultAudioInput = 2131492970;
	public static final int defaultAudioInputTuning = 2131492971;
	public static final int defaultEncoder = 2131492972;
	public static final int defaultFileNamePrefix = 2131492973;
	public static final int defaultFilePrefix = 2131492974;
	public static final int defaultNoiseGate = 2131492975;
	public static final int defaultPlaybackWakeLock = 2131492976;
	public static final int defaultSavedRecordingsFolder = 2131492977;
	public static final int defaultScreenOrientationLock = 2131492978;
	public static final int defaultScreenOrientationLockedMessage = 2131492979;
	public static final int defaultWakeLock = 2131492980;
	public static final int defaultWaveSampleRate = 2131492981;
	public static final int delete = 2131492982;
	public static final int deleteConfirmation = 2131492983;
	public static final int deleteConfirmationMultipleFiles = 2131492984;
	public static final int deleteConfirmationMultipleFilesFolders = 2131492985;
	public static final int deleteConfirmationMultipleFolders = 2131492986;
	public static final int deleteConfirmationMultipleFoldersTitle = 2131492987;
	public static final int deleteConfirmationMultipleItemsTitle = 2131492988;
	public static final int deleteConfirmationMultipleRecordingsTitle = 2131492989;
	public static final int deleteConfirmationSingleFolderTitle = 2131492990;
	public static final int deleteConfirmationSingleRecordingTitle = 2131492991;
	public static final int deleteFailedTitle = 2131492992;
	public static final int deviceRelatedPreferenceCategory = 2131492993;
	public static final int deviceRelatedPreferenceCategoryKey = 2131492994;
	public static final int displayPreferencesScreen = 2131492995;
	public static final int displayPreferencesScreenKey = 2131492996;
	public static final int done = 2131492997;
	public static final int dropSilenceWarning = 2131492998;
	/**
	 * The label is 2131492999 and its _value twin is 2131493000; crossing the round thousand
	 * changes nothing, and the pair is still exactly one apart.
	 */
	public static final int drop_noise_gate = 2131492999;
	public static final int drop_noise_gate_value = 2131493000;
	public static final int editHeader = 2131493001;
	/**
	 * Jumps from editHeader 2131493001 to 2131493003, leaving 2131493002 with no field here.
	 */
	public static final int enable_internal_folder_key = 2131493003;
	public static final int encoderPreference = 2131493004;
	public static final int encoderPreferencesScreen = 2131493005;
	public static final int encoderPreferencesScreenKey = 2131493006;
	public static final int encoder_preference_key = 2131493007;
	public static final int entered_kii_campaign = 2131493008;
	public static final int error = 2131493009;
	public static final int errorNotificationTickerText = 2131493010;
	/**
	 * The three suffixed variants are 2131493011 to 2131493013, and the underscore-named
	 * estimated_time_remaining is 2131493014. Names that look alike can still map to separate
	 * consecutive numbers.
	 */
	public static final int estimatedTimeRemainingAac = 2131493011;
	public static final int estimatedTimeRemainingAmr = 2131493012;
	public static final int estimatedTimeRemainingWave = 2131493013;
	public static final int estimated_time_remaining = 2131493014;
	public static final int eulaUrl = 2131493015;
	public static final int eula_title = 2131493016;
	public static final int evrFreeProductName = 2131493017;
	public static final int evrProProductName = 2131493018;
	public static final int exceptionCannotStartMediaRecorder = 2131493019;
	public static final int exceptionCannotWrite = 2131493020;
	public static final int exceptionCouldNotFinishFile = 2131493021;
	public static final int exceptionFileNoLongerExists = 2131493022;
	public static final int exceptionNotEnoughFreeSpaceStartResume = 2131493023;
	public static final int exceptionNotEnoughFreeSpaceStopped = 2131493024;
	public static final int excludeFromScan = 2131493025;
	public static final int excludeMultipleFromScan = 2131493026;
	public static final int expandAll = 2131493027;
	public static final int fastforward = 2131493028;
	public static final int fileAlreadyExists = 2131493029;
	public static final int fileNotCopied = 2131493030;
	public static final int fileNotFound = 2131493031;
	public static final int fileNotMoved = 2131493032;
	public static final int filePrefix = 2131493033;
	public static final int filesAndFoldersNotCopied = 2131493035;
	public static final int filesAndFoldersNotMoved = 2131493036;
	public static final int filesNotCopied = 2131493037;
	public static final int filesNotMoved = 2131493038;
	/**
	 * Declared after filesNotMoved (2131493038) but valued 2131493034, between filePrefix
	 * 2131493033 and filesAndFoldersNotCopied 2131493035. This is a second place where numeric
	 * order and declaration order disagree.
	 */
	public static final int file_name_prefix_key = 2131493034;
	/**
	 * There are three label/value pairs from 2131493039 to 2131493044, ordered off, on, then
	 * system default, each value being one above its label.
	 */
	public static final int filter_off = 2131493039;
	public static final int filter_off_value = 2131493040;
	public static final int filter_on = 2131493041;
	public static final int filter_on_value = 2131493042;
	public static final int filter_system_default = 2131493043;
	public static final int filter_system_default_value = 2131493044;
	/**
	 * These fields are int identifiers like every other field here. They hold no date value
	 * themselves, so nothing here can be compared or added as a time.
	 */
	public static final int first_check_for_rate_request_date_key = 2131493045;
	public static final int first_check_for_upgrade_request_date_key = 2131493046;
	public static final int folder = 2131493047;
	public static final int foldersNotCopied = 2131493048;
	public static final int foldersNotMoved = 2131493049;
	public static final int forced_screen_on_for_broken_models_key = 2131493050;
	public static final int ga_trackingId = 2131493051;
	public static final int gain = 2131493052;
	public static final int gainLockedMessage = 2131493053;
	public static final int goToDefaultFolder = 2131493054;
	public static final int goToExternalSdCardDescriptorFirst = 2131493055;
	public static final int goToExternalSdCardDescriptorSecondAndAbove = 2131493056;
	public static final int gotoPrivateFolder = 2131493057;
	public static final int green = 2131493058;
	/**
	 * The has_ fields run unbroken from 2131493059 to 2131493070, twelve values. Adding a field in
	 * the middle of such a run would have to shift or skip numbers, since each must stay unique.
	 */
	public static final int has_accepted_eula_key = 2131493059;
	public static final int has_created_nomedia_file_in_home_folder = 2131493060;
	public static final int has_shown_app_promo_key = 2131493061;
	public static final int has_shown_audio_input_warning_key = 2131493062;
	public static final int has_shown_changelog_update = 2131493063;
	public static final int has_shown_drop_noise_warning_key = 2131493064;
	public static final int has_shown_pause_not_supported_aac_message_key = 2131493065;
	public static final int has_shown_pause_not_supported_amr_message_key = 2131493066;
	public static final int has_shown_playback_message_key = 2131493067;
	public static final int has_shown_rate_request_key = 2131493068;
	public static final int has_shown_stereo_warning_key = 2131493069;
	public static final int has_shown_upgrade_request_key = 2131493070;
	public static final int help = 2131493071;
	public static final int helpDropboxLink = 2131493072;
	public static final int helpDropsyncLink = 2131493073;
	public static final int helpItemContactUs = 2131493074;
	public static final int helpItemDevicesWithKnownIssues = 2131493075;
	public static final int helpItemFAQ = 2131493076;
	public static final int helpItemTroubleshooting = 2131493077;
	public static final int helpSdRescanLink = 2131493078;
	public static final int homeFolderLockedMessage = 2131493079;
	public static final int howDoI = 2131493080;
	public static final int includeInScan = 2131493081;
	public static final int includeMultipleInScan = 2131493082;
	public static final int inputTuningPreferenceDisabledSummary = 2131493083;
	/**
	 * The input pairs fill 2131493084 to 2131493095, but input_preference_key (2131493090) and
	 * input_tuning_preference_key (2131493091) sit inside that range. A test such as
	 * input_camcorder <= id <= input_voice_recg_value would also accept those two keys.
	 */
	public static final int input_camcorder = 2131493084;
	public static final int input_camcorder_value = 2131493085;
	public static final int input_default = 2131493086;
	public static final int input_default_value = 2131493087;
	public static final int input_mic = 2131493088;
	public static final int input_mic_value = 2131493089;
	public static final int input_preference_key = 2131493090;
	public static final int input_tuning_preference_key = 2131493091;
	public static final int input_voice_comm = 2131493092;
	public static final int input_voice_comm_value = 2131493093;
	public static final int input_voice_recg = 2131493094;
	public static final int input_voice_recg_value = 2131493095;
	public static final int interactionWithOtherAppsPreferenceCategory = 2131493096;
	public static final int interactionWithOtherAppsPreferenceCategoryKey = 2131493097;
	public static final int internalStorageName = 2131493098;
	public static final int interruptedNotificationText = 2131493099;
	public static final int interruptedNotificationTickerText = 2131493100;
	/**
	 * Three consecutive values, 2131493101 to 2131493103, one for each of the prefixed fields in
	 * this group.
	 */
	public static final int jellybean_acoustic_echo_canceler_key = 2131493101;
	public static final int jellybean_agc_key = 2131493102;
	public static final int jellybean_noise_suppression_key = 2131493103;
	public static final int joinTranslateProject = 2131493104;
	public static final int kiiThankYou = 2131493105;
	public static final int kii_banner_enabled = 2131493106;
	/**
	 * The numbers jump from kii_banner_enabled 2131493106 to 2131493124, so seventeen values
	 * (2131493107 to 2131493123) belong to no field here.
	 */
	public static final int launch_date_key = 2131493124;
	public static final int legalInformationTitle = 2131493125;
	public static final int loading = 2131493126;
	public static final int locked = 2131493127;
	/**
	 * Skips three values: locked is 2131493127 and this field is 2131493131.
	 */
	public static final int loopDisabled = 2131493131;
	public static final int loopEnabled = 2131493132;
	public static final int marketName = 2131493133;
	public static final int marketPage = 2131493134;
	public static final int marketPageForShare = 2131493135;
	public static final int mediaRecordErrorStoppedForMaxDuration = 2131493136;
	public static final int mediaRecordErrorStoppedForUnknownReason = 2131493137;
	public static final int mono = 2131493138;
	public static final int moreAppsMarketPage = 2131493139;
	public static final int moreAppsTitle = 2131493140;
	public static final int move = 2131493141;
	public static final int moveComplete = 2131493142;
	public static final int moveDialog = 2131493143;
	public static final int moveDialogMultipleFiles = 2131493144;
	public static final int moveDialogMultipleFilesFolders = 2131493145;
	public static final int moveDialogMultipleFolders = 2131493146;
	public static final int moving = 2131493147;
	public static final int na = 2131493148;
	public static final int newFolderTemplate = 2131493149;
	public static final int nightFilterMarketPage = 2131493150;
	public static final int no = 2131493151;
	public static final int noActivityForPlaybackError = 2131493152;
	public static final int noActivityForShareError = 2131493153;
	public static final int noBrowserApp = 2131493154;
	public static final int noEmailApp = 2131493155;
	public static final int noRecordedFiles = 2131493156;
	public static final int noRecordedFilesWithWarning = 2131493157;
	public static final int noShareApp = 2131493158;
	public static final int noVisibleFilesPlaceholder = 2131493159;
	/**
	 * The noise-gate fields are scattered rather than grouped: drop_noise_gate 2131492999,
	 * no_noise_gate 2131493160, noise_gate to noise_gate_level_key 2131493166 to 2131493169, and
	 * silent_noise_gate 2131493312. Checking whether an id belongs to this group has to compare
	 * against each field, not test a range.
	 */
	public static final int no_noise_gate = 2131493160;
	public static final int no_noise_gate_value = 2131493161;
	public static final int noiseGateCutoffLockedMessage = 2131493162;
	public static final int noiseGateLockedMessage = 2131493163;
	public static final int noiseGateShortDrop = 2131493164;
	public static final int noiseGateShortReplace = 2131493165;
	public static final int noise_gate = 2131493166;
	public static final int noise_gate_key = 2131493167;
	public static final int noise_gate_level = 2131493168;
	public static final int noise_gate_level_key = 2131493169;
	public static final int noise_suppressor = 2131493170;
	public static final int notEnoughSpace = 2131493171;
	public static final int notNow = 2131493172;
	public static final int notificationPinnedTickerText = 2131493173;
	public static final int notificationReminderTickerText = 2131493174;
	public static final int notificationStoppedDueToShutdown = 2131493175;
	public static final int notificationTitle = 2131493176;
	public static final int num_recordings_key = 2131493177;
	public static final int onlyAvailableInProSuffix = 2131493178;
	public static final int openApp = 2131493179;
	public static final int overrideWaveHeader = 2131493180;
	public static final int overwriteWarning = 2131493181;
	public static final int overwriteWarningMultipleFiles = 2131493182;
	public static final int overwriteWarningMultipleFilesFolders = 2131493183;
	public static final int overwriteWarningMultipleFolders = 2131493184;
	public static final int overwriteWarningTitle = 2131493185;
	/**
	 * overwriteWarningTitle is 2131493185 and this field is 2131493188, so 2131493186 and
	 * 2131493187 have no field here.
	 */
	public static final int pauseButtonWasDisabled = 2131493188;
	public static final int pauseNotSupported = 2131493189;
	public static final int pausePlayback = 2131493190;
	public static final int pauseRecording = 2131493191;
	public static final int pin = 2131493192;
	public static final int pinMultiple = 2131493193;
	public static final int pinned = 2131493194;
	public static final int pinsCleared = 2131493195;
	public static final int play = 2131493196;
	public static final int playNext = 2131493197;
	public static final int playPrevious = 2131493198;
	public static final int playbackFirstTime = 2131493199;
	public static final int playbackPausedNotificationText = 2131493200;
	public static final int playbackPausedNotificationTickerText = 2131493201;
	public static final int playback_allow_audio_state_change_key = 2131493202;
	public static final int playback_forced_screen_on_for_broken_models_key = 2131493203;
	public static final int playback_wake_lock_preference_key = 2131493204;
	public static final int playback_wake_lock_type = 2131493205;
	public static final int player = 2131493206;
	public static final int playingNotificationText = 2131493207;
	public static final int playingNotificationTickerText = 2131493208;
	public static final int pleaseUsePro = 2131493209;
	public static final int pleaseWaitForBluetooth = 2131493210;
	public static final int post_reminder_notification_on_stopped_key = 2131493211;
	public static final int powered_off_while_recording_key = 2131493212;
	public static final int prefixNotValid = 2131493213;
	public static final int privateFolderWarning = 2131493214;
	public static final int proPitch = 2131493215;
	public static final int proPitchHeader1 = 2131493216;
	public static final int proPitchHeader2 = 2131493217;
	/**
	 * The item numbers follow the text order of the names, not their numeric suffixes:
	 * proPitchItem1 is 2131493218, proPitchItem10 is 2131493219 and proPitchItem2 is 2131493220.
	 * Stepping through them as proPitchItem1 + n fails; proPitchItem1 + 9 gives 2131493227, which
	 * is proPitchItem9, not proPitchItem10.
	 */
	public static final int proPitchItem1 = 2131493218;
	/**
	 * Valued between Item1 and Item2 (2131493219). Any list built in suffix order must name the
	 * fields explicitly, with this one last.
	 */
	public static final int proPitchItem10 = 2131493219;
	public static final int proPitchItem2 = 2131493220;
	public static final int proPitchItem3 = 2131493221;
	public static final int proPitchItem4 = 2131493222;
	public static final int proPitchItem5 = 2131493223;
	public static final int proPitchItem6 = 2131493224;
	public static final int proPitchItem7 = 2131493225;
	public static final int proPitchItem8 = 2131493226;
	public static final int proPitchItem9 = 2131493227;
	public static final int proPitchItemAddendum = 2131493228;
	public static final int proPitchUpgradeNow = 2131493229;
	public static final int proximitySensorLockedMessage = 2131493230;
	public static final int rateAppTitle = 2131493231;
	public static final int rateThisDialog = 2131493232;
	public static final int rateThisDialogTitle = 2131493233;
	public static final int recorder = 2131493234;
	public static final int recordingError = 2131493235;
	public static final int recordingErrorWithCause = 2131493236;
	public static final int recordingFormatAac = 2131493237;
	public static final int recordingFormatAmr = 2131493238;
	public static final int recordingFormatWave = 2131493239;
	public static final int recordingNotificationText = 2131493240;
	public static final int recordingNotificationTickerText = 2131493241;
	public static final int recordingPausedNotificationText = 2131493242;
	public static final int recordingPausedNotificationTickerText = 2131493243;
	public static final int recoveredFiles = 2131493244;
	public static final int red = 2131493245;
	/**
	 * red is 2131493245 and this field is 2131493248, leaving 2131493246 and 2131493247 without a
	 * field.
	 */
	public static final int regularUpgradeChooserMessage = 2131493248;
	public static final int reminderLockedMessage = 2131493249;
	public static final int rename = 2131493250;
	public static final int renameConfirmationFolderTitle = 2131493251;
	public static final int renameConfirmationRecordingTitle = 2131493252;
	public static final int renameFailedTitle = 2131493253;
	/**
	 * Skips 2131493254 after renameFailedTitle 2131493253.
	 */
	public static final int resume = 2131493255;
	public static final int resumeRecord = 2131493256;
	/**
	 * Skips 2131493257 after resumeRecord 2131493256.
	 */
	public static final int returnHome = 2131493258;
	public static final int rewind = 2131493259;
	public static final int rootPreferenceScreenKey = 2131493260;
	public static final int savedRecordingsFolder = 2131493261;
	public static final int saved_recordings_folder_key = 2131493262;
	public static final int screenOrientationLock = 2131493263;
	/**
	 * The orientation pairs take 2131493264 to 2131493270, with
	 * screen_orientation_lock_preference_key at 2131493266 between the landscape pair and the
	 * no-lock pair. A range over the pairs would include that key too.
	 */
	public static final int screen_orientation_landscape_lock = 2131493264;
	public static final int screen_orientation_landscape_lock_value = 2131493265;
	public static final int screen_orientation_lock_preference_key = 2131493266;
	public static final int screen_orientation_no_lock = 2131493267;
	public static final int screen_orientation_no_lock_value = 2131493268;
	public static final int screen_orientation_portrait_lock = 2131493269;
	public static final int screen_orientation_portrait_lock_value = 2131493270;
	public static final int seeWhatsNew = 2131493271;
	public static final int seek = 2131493272;
	public static final int selectAll = 2131493273;
	public static final int selectDestination = 2131493274;
	public static final int selectFolder = 2131493275;
	public static final int selectGain = 2131493276;
	public static final int selectHomeFolderTitle = 2131493277;
	public static final int selectMinimumNoiseCutoff = 2131493278;
	public static final int selected = 2131493279;
	public static final int sendEmailRecipient = 2131493280;
	public static final int sendEmailSubject = 2131493281;
	public static final int sendEmailText = 2131493282;
	public static final int sendFeedbackTitle = 2131493283;
	public static final int sendLogsSubject = 2131493284;
	public static final int sendLogsText = 2131493285;
	public static final int sendLogsTitle = 2131493286;
	public static final int setAsRingtone = 2131493287;
	public static final int setAsRingtoneConfirmation = 2131493288;
	public static final int setJellybeanFilters = 2131493289;
	public static final int setRingtone = 2131493290;
	public static final int setSeekTitle = 2131493291;
	public static final int set_gain_descriptive = 2131493292;
	public static final int set_gain_key = 2131493293;
	public static final int settings = 2131493294;
	public static final int share = 2131493295;
	public static final int shareAppSubject = 2131493296;
	public static final int shareAppText = 2131493297;
	public static final int shareAppTitle = 2131493298;
	public static final int shortcutColorChooser = 2131493299;
	public static final int shortcutToggle = 2131493300;
	public static final int should_show_ads_key = 2131493301;
	public static final int showFolders = 2131493302;
	public static final int showFoldersLockedMessage = 2131493303;
	public static final int showFoldersSummary = 2131493304;
	public static final int showInternalFolder = 2131493305;
	public static final int showInternalFolderSummary = 2131493306;
	public static final int showServiceNotifications = 2131493307;
	public static final int showServiceNotificationsSummary = 2131493308;
	public static final int showServiceNotificationsWarning = 2131493309;
	public static final int show_folders_key = 2131493310;
	public static final int show_service_notifications_key = 2131493311;
	/**
	 * This is the third label/value pair in the noise-gate set: 2131493312 and 2131493313, again
	 * one apart.
	 */
	public static final int silent_noise_gate = 2131493312;
	public static final int silent_noise_gate_value = 2131493313;
	public static final int slashSeparator = 2131493314;
	public static final int soundInput = 2131493315;
	public static final int soundInputLockedMessage = 2131493316;
	public static final int soundInputTuning = 2131493317;
	public static final int soundInputTuningLockedMessage = 2131493318;
	public static final int soundQualityPreferencesScreen = 2131493319;
	public static final int soundQualityPreferencesScreenKey = 2131493320;
	public static final int staged_file_key = 2131493321;
	public static final int startLooping = 2131493322;
	public static final int startPlayback = 2131493323;
	public static final int startRecording = 2131493324;
	public static final int statusBarControlsLockedMessage = 2131493325;
	public static final int stereo = 2131493326;
	public static final int stereoLockedMessage = 2131493327;
	public static final int stereoPreference = 2131493328;
	public static final int stereoPreferenceSummary = 2131493329;
	public static final int stereoWarning = 2131493330;
	public static final int stopLooping = 2131493331;
	public static final int stopPlayback = 2131493332;
	public static final int stopRecording = 2131493333;
	public static final int stopRecordingBeforeCopy = 2131493334;
	public static final int stopRecordingBeforeDelete = 2131493335;
	public static final int stopRecordingBeforeMove = 2131493336;
	public static final int stopRecordingBeforeRename = 2131493337;
	public static final int swipeDownToRevealControls = 2131493338;
	public static final int thankYou = 2131493339;
	public static final int toastFileDeleteCount = 2131493340;
	public static final int toastPleaseAcceptEulaFirst = 2131493341;
	public static final int translateBetaTestTitle = 2131493342;
	public static final int translateProjectPitch = 2131493343;
	public static final int translateWebsite = 2131493344;
	public static final int unableToGetDataFromAudioRecorder = 2131493345;
	public static final int unfinishedFilesDetected = 2131493346;
	public static final int unknownAudioRecordError = 2131493347;
	public static final int unknownMediaRecordError = 2131493348;
	public static final int unpin = 2131493349;
	public static final int unpinMultiple = 2131493350;
	public static final int upOneFolder = 2131493351;
	public static final int updateMTP = 2131493352;
	public static final int updateMTPSummary = 2131493353;
	public static final int update_mtp_key = 2131493354;
	public static final int upgrade = 2131493355;
	public static final int upgradeToProDescription = 2131493356;
	public static final int upgradeToProMarketPage = 2131493357;
	public static final int upgradeToProTitle = 2131493358;
	public static final int upgrade_key = 2131493359;
	/**
	 * The camelCase use fields (2131493360 to 2131493378) and the underscore use_..._key fields
	 * (2131493379 to 2131493389) form two separate blocks, so a display field and its like-named
	 * key are never adjacent. For example, useAudioMimeTypes is 2131493360 and
	 * use_audio_mime_types_key is 2131493379.
	 */
	public static final int useAudioMimeTypes = 2131493360;
	public static final int useAudioMimeTypesSummary = 2131493361;
	public static final int useExternalPlayer = 2131493362;
	public static final int useExternalPlayerSummary = 2131493363;
	public static final int useFilePrefix = 2131493364;
	public static final int useFilePrefixSummary = 2131493365;
	public static final int useNotificationControls = 2131493366;
	public static final int useNotificationControlsSummary = 2131493367;
	public static final int useNotificationReminder = 2131493368;
	public static final int useNotificationReminderSummary = 2131493369;
	public static final int useProximityWakeLock = 2131493370;
	public static final int useProximityWakeLockSummary = 2131493371;
	public static final int useTransparentWidgetBackground = 2131493372;
	public static final int useTransparentWidgetBackgroundMessage = 2131493373;
	public static final int useTransparentWidgetBackgroundSummary = 2131493374;
	public static final int useWatchdog = 2131493375;
	public static final int useWatchdogSummary = 2131493376;
	public static final int useWaveVisualizer = 2131493377;
	public static final int use_acceleration = 2131493378;
	/**
	 * The key block runs unbroken for eleven values, 2131493379 to 2131493389, ending at
	 * use_wave_visualizer_key.
	 */
	public static final int use_audio_mime_types_key = 2131493379;
	public static final int use_bluetooth_key = 2131493380;
	public static final int use_external_player_key = 2131493381;
	public static final int use_file_name_prefix_key = 2131493382;
	public static final int use_notification_controls_key = 2131493383;
	public static final int use_proximity_wake_lock_key = 2131493384;
	public static final int use_sixteen_bit_pcm_key = 2131493385;
	public static final int use_stereo_key = 2131493386;
	public static final int use_transparent_widget_background_key = 2131493387;
	public static final int use_watchdog_key = 2131493388;
	public static final int use_wave_visualizer_key = 2131493389;
	public static final int versionFormat = 2131493390;
	public static final int versionName = 2131493391;
	public static final int wake_lock_preference_key = 2131493392;
	public static final int wake_lock_type = 2131493393;
	/**
	 * There are three label/value pairs from 2131493394 to 2131493399. wake_lock_type just before
	 * them is 2131493393, and it is not part of any pair.
	 */
	public static final int wakelock_bright = 2131493394;
	public static final int wakelock_bright_value = 2131493395;
	public static final int wakelock_dim = 2131493396;
	public static final int wakelock_dim_value = 2131493397;
	public static final int wakelock_partial = 2131493398;
	public static final int wakelock_partial_value = 2131493399;
	public static final int warning = 2131493400;
	public static final int warningEditWaveHeader = 2131493401;
	public static final int watchdogActivatedScreenNotificationText = 2131493402;
	public static final int waveBitRate = 2131493403;
	public static final int waveChannels = 2131493404;
	public static final int wavePreferenceScreen = 2131493405;
	public static final int wavePreferenceScreenKey = 2131493406;
	public static final int waveScreenDisabledSummary = 2131493407;
	public static final int waveSixteenBitPcmPreference = 2131493408;
	public static final int waveSixteenBitPcmPreferenceSummary = 2131493409;
	/**
	 * The rate-named options are numbered by text order, not by the rate in their names:
	 * wave_16000 is 2131493410, wave_32000 is 2131493412 and wave_8000 is 2131493414. Comparing
	 * these ids gives no ordering of the rates themselves.
	 */
	public static final int wave_16000 = 2131493410;
	public static final int wave_16000_value = 2131493411;
	public static final int wave_32000 = 2131493412;
	public static final int wave_32000_value = 2131493413;
	/**
	 * Although 8000 is the smallest rate in the names, this field is the largest of the three
	 * numeric-named labels.
	 */
	public static final int wave_8000 = 2131493414;
	public static final int wave_8000_value = 2131493415;
	public static final int wave_cd = 2131493416;
	public static final int wave_cd_value = 2131493417;
	public static final int wave_option = 2131493418;
	public static final int wave_option_value = 2131493419;
	public static final int wave_radio = 2131493420;
	public static final int wave_radio_value = 2131493421;
	/**
	 * wave_sample_rate (2131493422) and its key (2131493423) sit between wave_radio_value
	 * 2131493421 and wave_telephone 2131493424, inside the run of wave option pairs.
	 */
	public static final int wave_sample_rate = 2131493422;
	public static final int wave_sample_rate_key = 2131493423;
	public static final int wave_telephone = 2131493424;
	public static final int wave_telephone_value = 2131493425;
	public static final int website = 2131493426;
	public static final int websiteDisplay = 2131493427;
	public static final int welcome = 2131493428;
	public static final int welcomeIntro1 = 2131493429;
	public static final int welcomeIntro2 = 2131493430;
	public static final int whatsNew = 2131493431;
	/**
	 * The five size-named fields run unbroken from 2131493432 to 2131493436, ordered by the text
	 * of their names.
	 */
	public static final int widget1x1 = 2131493432;
	public static final int widget2x1 = 2131493433;
	public static final int widget2x2 = 2131493434;
	public static final int widget3x1 = 2131493435;
	public static final int widget4x1 = 2131493436;
	public static final int widgetMultiple = 2131493437;
	public static final int widgetSingle = 2131493438;
	public static final int widgetWarning = 2131493439;
	public static final int widget_warning_key = 2131493440;
	public static final int yellow = 2131493441;
	/**
	 * This is the highest value here, 2131493442, which leaves only 15990205 below
	 * Integer.MAX_VALUE (2147483647). Arithmetic on ids overflows easily: yes +
	 * aacPreferenceDisabledSummary = 4262986306, which wraps to -31980990 as an int. Treat the
	 * values as opaque keys only.
	 */
	public static final int yes = 2131493442;

}
