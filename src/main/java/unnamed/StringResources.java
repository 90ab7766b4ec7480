/*
 * Gives each of 579 names its own int value, stored in public static final fields, with no methods
 * and no logic. The values form one unbroken run from 0x7f0c0000 to 0x7f0c0242. They are handed
 * out in declaration order, and that order is the names sorted by character code: uppercase
 * letters come before the underscore, and the underscore comes before lowercase letters. All
 * fields but one are compile-time constants; use_acceleration is given its value only by the
 * static block. No field can change once the class is initialized, so any thread may read them.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so the class holds no
 * per-instance state, and fields are read through the class name, for example
 * StringResources.about.
 */
public final class StringResources {

    /**
     * The run starts here. 0x7f0c0000 is 2131492864 in decimal, and each later field adds one. A
     * field's offset in the run is therefore its value minus this one: about, at 0x7f0c000b, has
     * offset 11. The top byte 0x7f keeps every value below Integer.MAX_VALUE (0x7fffffff), so all
     * values are positive and subtracting two of them cannot overflow.
     */
    public static final int aacPreferenceDisabledSummary = 0x7f0c0000;
    /**
     * aac_high and aac_high_value differ by exactly one. The name ending in _value has the bare
     * name as its prefix, and no other name sorts between the two. The same +1 gap holds for the
     * aac_low, aac_medium and aac_option pairs. The link comes only from the ordering, so if the
     * run were renumbered around a new name that sorts between such a pair, the pair would no
     * longer be adjacent.
     */
    public static final int aac_high = 0x7f0c0001;
    /**
     * Like every field that gets its value in its declaration, this is a compile-time constant,
     * and the Java compiler copies the number into every class that reads it. Editing a value here
     * has no effect on readers that are already compiled until they are rebuilt.
     */
    public static final int aac_high_value = 0x7f0c0002;
    public static final int aac_low = 0x7f0c0003;
    public static final int aac_low_value = 0x7f0c0004;
    /**
     * No two fields share a value. A switch over these names depends on that, because Java rejects
     * duplicate case labels at compile time. A new entry therefore needs a value the run does not
     * already use.
     */
    public static final int aac_medium = 0x7f0c0005;
    public static final int aac_medium_value = 0x7f0c0006;

    public static final int aac_option = 0x7f0c0007;
    public static final int aac_option_value = 0x7f0c0008;
    public static final int aac_quality = 0x7f0c0009;
    /**
     * The last digit is hex, not decimal: 0x7f0c000a is offset 10. Offset 16 is 0x7f0c0010
     * (abs__activity_chooser_view_see_all), so a value shown in hex and the same value shown in
     * decimal look different.
     */
    public static final int aac_quality_preference_key = 0x7f0c000a;
    /**
     * about comes after the aac_ names and before abs__action_bar_home_description. In "abo"
     * against "abs", 'o' (0x6f) is lower than 's' (0x73).
     */
    public static final int about = 0x7f0c000b;
    public static final int abs__action_bar_home_description = 0x7f0c000c;
    public static final int abs__action_bar_up_description = 0x7f0c000d;
    public static final int abs__action_menu_overflow_description = 0x7f0c000e;
    public static final int abs__action_mode_done = 0x7f0c000f;
    public static final int abs__activity_chooser_view_see_all = 0x7f0c0010;
    public static final int abs__activitychooserview_choose_application = 0x7f0c0011;
    public static final int abs__searchview_description_clear = 0x7f0c0012;
    public static final int abs__searchview_description_query = 0x7f0c0013;
    public static final int abs__searchview_description_search = 0x7f0c0014;
    public static final int abs__searchview_description_submit = 0x7f0c0015;
    public static final int abs__searchview_description_voice = 0x7f0c0016;
    public static final int abs__shareactionprovider_share_with = 0x7f0c0017;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0c0018;

    public static final int acoustic_echo_cancel = 0x7f0c0019;

    /**
     * advancedPreferencesScreen is followed by advancedPreferencesScreenKey, because a name that
     * is a prefix of another sorts first. The pair comes before advertisementLoading because 'a'
     * is lower than 'e' after "adv".
     */
    public static final int advancedPreferencesScreen = 0x7f0c001a;
    public static final int advancedPreferencesScreenKey = 0x7f0c001b;

    public static final int advertisementLoading = 0x7f0c001c;

    public static final int agc = 0x7f0c001d;

    public static final int allowPlaybackStateChange = 0x7f0c001e;

    /**
     * Exactly one more than allowPlaybackStateChange, because this name extends that one and no
     * name falls between them.
     */
    public static final int allowPlaybackStateChangeSummary = 0x7f0c001f;

    public static final int amr_option = 0x7f0c0020;
    public static final int amr_option_value = 0x7f0c0021;
    public static final int app_name = 0x7f0c0022;
    public static final int audioInputWarning = 0x7f0c0023;

    public static final int becomeBetaTester = 0x7f0c0024;
    public static final int betaTestPitch = 0x7f0c0025;
    public static final int betaTestWebsite = 0x7f0c0026;
    public static final int bluetoothDetailedSummary = 0x7f0c0027;
    public static final int bluetoothDisabledWarning = 0x7f0c0028;
    public static final int bluetoothEnableButton = 0x7f0c0029;
    public static final int bluetoothLockedMessage = 0x7f0c002a;
    public static final int bluetoothMicrophoneNotFound = 0x7f0c002b;
    public static final int bluetoothOffOrNotSupported = 0x7f0c002c;
    public static final int bluetoothOpenSettings = 0x7f0c002d;
    public static final int bluetoothPreference = 0x7f0c002e;
    public static final int bluetoothWasTurnedOff = 0x7f0c002f;

    public static final int cannotCopyItemsIntoThemselves = 0x7f0c0030;
    public static final int cannotDelete = 0x7f0c0031;
    public static final int cannotExternallyPlayInternalFiles = 0x7f0c0032;
    public static final int cannotMoveItemsIntoThemselves = 0x7f0c0033;
    public static final int cannotRename = 0x7f0c0034;
    public static final int cannotWriteToCurrentFolder = 0x7f0c0035;
    /**
     * After the shared prefix "change", the next characters are 'L' (0x4c), 'd' (0x64) and 'l'
     * (0x6c). That gives changeLogTitle 0x36, changedTransparentWidgetSetting 0x37 and
     * changelogIntro 0x38, so two names that differ only in letter case do not sit side by side.
     */
    public static final int changeLogTitle = 0x7f0c0036;
    public static final int changedTransparentWidgetSetting = 0x7f0c0037;
    public static final int changelogIntro = 0x7f0c0038;
    public static final int checking_purchase_status = 0x7f0c0039;
    public static final int chooseColor = 0x7f0c003a;
    public static final int chosenFolderNotWritable = 0x7f0c003b;

    public static final int clearAlPinsLockedMessage = 0x7f0c003c;
    public static final int clearPinnedItems = 0x7f0c003d;
    public static final int clearPinnedItemsSummary = 0x7f0c003e;
    /**
     * clear_pinned_items_key follows clearPinnedItemsSummary: after "clear", 'P' (0x50) sorts
     * before '_' (0x5f). clearAlPinsLockedMessage heads the group because 'A' is lower still.
     */
    public static final int clear_pinned_items_key = 0x7f0c003f;

    public static final int close = 0x7f0c0040;
    public static final int collapseAll = 0x7f0c0041;
    public static final int company_name = 0x7f0c0042;
    public static final int confirmCopy = 0x7f0c0043;
    public static final int confirmMove = 0x7f0c0044;
    public static final int confirm_password_entry = 0x7f0c0045;

    public static final int contactUsDescription1 = 0x7f0c0046;
    public static final int contactUsDescription2 = 0x7f0c0047;

    public static final int continueError3 = 0x7f0c0048;
    public static final int copy = 0x7f0c0049;
    public static final int copyComplete = 0x7f0c004a;
    public static final int copyDialog = 0x7f0c004b;
    public static final int copyDialogMultipleFiles = 0x7f0c004c;
    public static final int copyDialogMultipleFilesFolders = 0x7f0c004d;
    public static final int copyDialogMultipleFolders = 0x7f0c004e;
    public static final int copying = 0x7f0c004f;
    /**
     * couldNotCreateNewFolder (0x50) comes before couldNotCreateNoMediaFile (0x51), since 'e' is
     * lower than 'o' after "couldNotCreateN".
     */
    public static final int couldNotCreateNewFolder = 0x7f0c0050;

    public static final int couldNotCreateNoMediaFile = 0x7f0c0051;

    public static final int couldNotCreateNoMediaFileInFollowingFolders = 0x7f0c0052;
    public static final int couldNotDeleteError = 0x7f0c0053;
    public static final int couldNotDeleteMultipleError = 0x7f0c0054;
    public static final int couldNotDeleteNoMediaFile = 0x7f0c0055;
    public static final int couldNotDeleteNoMediaFileInFollowingFolders = 0x7f0c0056;
    public static final int couldNotInitializeAudioRecorder = 0x7f0c0057;

    public static final int couldNotPlaybackFile = 0x7f0c0058;
    public static final int couldNotReadWaveFile = 0x7f0c0059;
    public static final int couldNotRenameError = 0x7f0c005a;

    public static final int couldNotSetRingtone = 0x7f0c005b;
    public static final int couldNotWriteNewHeader = 0x7f0c005c;
    public static final int createFolder = 0x7f0c005d;
    /**
     * createdFolder (0x5e) follows createFolder (0x5d) because 'F' sorts before 'd'. A name with a
     * lowercase letter at the first difference always lands after its uppercase rival.
     */
    public static final int createdFolder = 0x7f0c005e;

    public static final int creating_new_account_title = 0x7f0c005f;
    public static final int creditsLegalInformationSeparator = 0x7f0c0060;

    public static final int creditsTitle = 0x7f0c0061;
    public static final int currentFolderNotWritable = 0x7f0c0062;
    public static final int currentFolderWritable = 0x7f0c0063;
    public static final int dataRate = 0x7f0c0064;
    public static final int dataRateAac = 0x7f0c0065;
    public static final int dataRateAmr = 0x7f0c0066;
    public static final int dataRateWave = 0x7f0c0067;
    /**
     * data_rate_key (0x68) comes after all four dataRate entries (0x64 to 0x67), since after
     * "data" 'R' is lower than '_'.
     */
    public static final int data_rate_key = 0x7f0c0068;
    public static final int defaultAacQuality = 0x7f0c0069;
    public static final int defaultAudioInput = 0x7f0c006a;
    public static final int defaultAudioInputTuning = 0x7f0c006b;
    public static final int defaultEncoder = 0x7f0c006c;

    public static final int defaultFileNamePrefix = 0x7f0c006d;
    public static final int defaultFilePrefix = 0x7f0c006e;
    public static final int defaultNoiseGate = 0x7f0c006f;
    public static final int defaultPlaybackWakeLock = 0x7f0c0070;
    public static final int defaultSavedRecordingsFolder = 0x7f0c0071;
    public static final int defaultScreenOrientationLock = 0x7f0c0072;

    public static final int defaultScreenOrientationLockedMessage = 0x7f0c0073;
    public static final int defaultWakeLock = 0x7f0c0074;
    public static final int defaultWaveSampleRate = 0x7f0c0075;
    public static final int delete = 0x7f0c0076;
    public static final int deleteConfirmation = 0x7f0c0077;
    public static final int deleteConfirmationMultipleFiles = 0x7f0c0078;
    public static final int deleteConfirmationMultipleFilesFolders = 0x7f0c0079;
    public static final int deleteConfirmationMultipleFolders = 0x7f0c007a;
    /**
     * Across the deleteConfirmation names, the Multiple variants come before the Single variants
     * because 'M' is lower than 'S'. The block runs 0x77 to 0x7f, and deleteFailedTitle then takes
     * 0x80.
     */
    public static final int deleteConfirmationMultipleFoldersTitle = 0x7f0c007b;
    public static final int deleteConfirmationMultipleItemsTitle = 0x7f0c007c;
    public static final int deleteConfirmationMultipleRecordingsTitle = 0x7f0c007d;
    public static final int deleteConfirmationSingleFolderTitle = 0x7f0c007e;
    public static final int deleteConfirmationSingleRecordingTitle = 0x7f0c007f;

    public static final int deleteFailedTitle = 0x7f0c0080;
    public static final int deviceRelatedPreferenceCategory = 0x7f0c0081;
    public static final int deviceRelatedPreferenceCategoryKey = 0x7f0c0082;
    public static final int displayPreferencesScreen = 0x7f0c0083;
    public static final int displayPreferencesScreenKey = 0x7f0c0084;

    public static final int done = 0x7f0c0085;
    public static final int dropSilenceWarning = 0x7f0c0086;

    public static final int drop_noise_gate = 0x7f0c0087;
    public static final int drop_noise_gate_value = 0x7f0c0088;

    public static final int editHeader = 0x7f0c0089;
    public static final int email_address_entry = 0x7f0c008a;
    public static final int enable_internal_folder_key = 0x7f0c008b;

    public static final int encoderPreference = 0x7f0c008c;
    public static final int encoderPreferencesScreen = 0x7f0c008d;
    public static final int encoderPreferencesScreenKey = 0x7f0c008e;
    public static final int encoder_preference_key = 0x7f0c008f;
    public static final int entered_kii_campaign = 0x7f0c0090;

    public static final int error = 0x7f0c0091;
    public static final int errorNotificationTickerText = 0x7f0c0092;

    public static final int estimatedTimeRemainingAac = 0x7f0c0093;

    public static final int estimatedTimeRemainingAmr = 0x7f0c0094;

    public static final int estimatedTimeRemainingWave = 0x7f0c0095;

    /**
     * estimated_time_remaining (0x96) comes after the three estimatedTimeRemaining entries (0x93
     * to 0x95), since 'T' sorts before '_'. eulaUrl and eula_title follow the same rule.
     */
    public static final int estimated_time_remaining = 0x7f0c0096;
    public static final int eulaUrl = 0x7f0c0097;
    public static final int eula_title = 0x7f0c0098;
    public static final int evrFreeProductName = 0x7f0c0099;
    public static final int evrProProductName = 0x7f0c009a;
    public static final int exceptionCannotStartMediaRecorder = 0x7f0c009b;

    public static final int exceptionCannotWrite = 0x7f0c009c;

    public static final int exceptionCouldNotFinishFile = 0x7f0c009d;
    public static final int exceptionFileNoLongerExists = 0x7f0c009e;
    public static final int exceptionNotEnoughFreeSpaceStartResume = 0x7f0c009f;
    public static final int exceptionNotEnoughFreeSpaceStopped = 0x7f0c00a0;
    public static final int excludeFromScan = 0x7f0c00a1;
    public static final int excludeMultipleFromScan = 0x7f0c00a2;
    public static final int expandAll = 0x7f0c00a3;
    public static final int fastforward = 0x7f0c00a4;
    public static final int fileAlreadyExists = 0x7f0c00a5;
    public static final int fileNotCopied = 0x7f0c00a6;
    public static final int fileNotFound = 0x7f0c00a7;
    public static final int fileNotMoved = 0x7f0c00a8;
    /**
     * filePrefix (0xa9), file_name_prefix_key (0xaa) and filesAndFoldersNotCopied (0xab) share
     * "file". Their next characters 'P', '_' and 's' give that order.
     */
    public static final int filePrefix = 0x7f0c00a9;
    public static final int file_name_prefix_key = 0x7f0c00aa;
    public static final int filesAndFoldersNotCopied = 0x7f0c00ab;
    public static final int filesAndFoldersNotMoved = 0x7f0c00ac;
    public static final int filesNotCopied = 0x7f0c00ad;
    public static final int filesNotMoved = 0x7f0c00ae;

    public static final int filter_off = 0x7f0c00af;
    public static final int filter_off_value = 0x7f0c00b0;

    public static final int filter_on = 0x7f0c00b1;
    public static final int filter_on_value = 0x7f0c00b2;

    public static final int filter_system_default = 0x7f0c00b3;
    public static final int filter_system_default_value = 0x7f0c00b4;

    public static final int first_check_for_rate_request_date_key = 0x7f0c00b5;
    public static final int first_check_for_upgrade_request_date_key = 0x7f0c00b6;
    public static final int folder = 0x7f0c00b7;
    public static final int foldersNotCopied = 0x7f0c00b8;
    public static final int foldersNotMoved = 0x7f0c00b9;
    public static final int forced_screen_on_for_broken_models_key = 0x7f0c00ba;

    /**
     * ga_trackingId comes before gain. In "ga_" against "gai", '_' (0x5f) is lower than 'i'
     * (0x69), so the underscore sorts before lowercase letters here, unlike the uppercase cases
     * above.
     */
    public static final int ga_trackingId = 0x7f0c00bb;
    public static final int gain = 0x7f0c00bc;

    public static final int gainLockedMessage = 0x7f0c00bd;

    public static final int goToDefaultFolder = 0x7f0c00be;
    public static final int goToExternalSdCardDescriptorFirst = 0x7f0c00bf;
    public static final int goToExternalSdCardDescriptorSecondAndAbove = 0x7f0c00c0;
    /**
     * gotoPrivateFolder (0xc1) comes after goToDefaultFolder (0xbe) and the two goToExternalSdCard
     * entries, since 'T' is lower than 't' at the fourth character.
     */
    public static final int gotoPrivateFolder = 0x7f0c00c1;

    public static final int green = 0x7f0c00c2;

    public static final int has_accepted_eula_key = 0x7f0c00c3;
    public static final int has_created_nomedia_file_in_home_folder = 0x7f0c00c4;

    public static final int has_shown_app_promo_key = 0x7f0c00c5;
    public static final int has_shown_audio_input_warning_key = 0x7f0c00c6;
    public static final int has_shown_changelog_update = 0x7f0c00c7;
    public static final int has_shown_drop_noise_warning_key = 0x7f0c00c8;
    public static final int has_shown_pause_not_supported_aac_message_key = 0x7f0c00c9;
    public static final int has_shown_pause_not_supported_amr_message_key = 0x7f0c00ca;
    public static final int has_shown_playback_message_key = 0x7f0c00cb;
    public static final int has_shown_rate_request_key = 0x7f0c00cc;
    public static final int has_shown_stereo_warning_key = 0x7f0c00cd;
    public static final int has_shown_upgrade_request_key = 0x7f0c00ce;
    public static final int help = 0x7f0c00cf;
    public static final int helpDropboxLink = 0x7f0c00d0;
    public static final int helpDropsyncLink = 0x7f0c00d1;
    public static final int helpItemContactUs = 0x7f0c00d2;
    public static final int helpItemDevicesWithKnownIssues = 0x7f0c00d3;
    public static final int helpItemFAQ = 0x7f0c00d4;
    public static final int helpItemTroubleshooting = 0x7f0c00d5;
    public static final int helpSdRescanLink = 0x7f0c00d6;
    public static final int homeFolderLockedMessage = 0x7f0c00d7;
    public static final int howDoI = 0x7f0c00d8;
    public static final int includeInScan = 0x7f0c00d9;
    public static final int includeMultipleInScan = 0x7f0c00da;

    /**
     * inputTuningPreferenceDisabledSummary (0xdb) comes before every input_ name because 'T' is
     * lower than '_'. input_preference_key (0xe2) sorts between input_mic_value and
     * input_tuning_preference_key, so the input_ label/_value pairs are not one unbroken block.
     */
    public static final int inputTuningPreferenceDisabledSummary = 0x7f0c00db;

    public static final int input_camcorder = 0x7f0c00dc;
    public static final int input_camcorder_value = 0x7f0c00dd;

    public static final int input_default = 0x7f0c00de;
    public static final int input_default_value = 0x7f0c00df;

    public static final int input_mic = 0x7f0c00e0;
    public static final int input_mic_value = 0x7f0c00e1;
    public static final int input_preference_key = 0x7f0c00e2;

    public static final int input_tuning_preference_key = 0x7f0c00e3;

    public static final int input_voice_comm = 0x7f0c00e4;
    public static final int input_voice_comm_value = 0x7f0c00e5;

    public static final int input_voice_recg = 0x7f0c00e6;
    public static final int input_voice_recg_value = 0x7f0c00e7;

    public static final int interactionWithOtherAppsPreferenceCategory = 0x7f0c00e8;
    public static final int interactionWithOtherAppsPreferenceCategoryKey = 0x7f0c00e9;
    public static final int internalStorageName = 0x7f0c00ea;
    public static final int interruptedNotificationText = 0x7f0c00eb;
    public static final int interruptedNotificationTickerText = 0x7f0c00ec;

    public static final int jellybean_acoustic_echo_canceler_key = 0x7f0c00ed;
    public static final int jellybean_agc_key = 0x7f0c00ee;

    public static final int jellybean_noise_suppression_key = 0x7f0c00ef;

    public static final int joinTranslateProject = 0x7f0c00f0;
    public static final int kiiThankYou = 0x7f0c00f1;
    public static final int kii_banner_enabled = 0x7f0c00f2;
    public static final int kii_cloud_product_fetch_failed = 0x7f0c00f3;
    public static final int kii_cloud_purchase_fetch_failed = 0x7f0c00f4;
    public static final int kii_payment_error_account_frozen = 0x7f0c00f5;
    public static final int kii_payment_error_account_not_bind = 0x7f0c00f6;
    public static final int kii_payment_error_bind_failed = 0x7f0c00f7;
    public static final int kii_payment_error_data_format = 0x7f0c00f8;
    public static final int kii_payment_error_invalid_order = 0x7f0c00f9;
    public static final int kii_payment_error_need_rebind = 0x7f0c00fa;
    public static final int kii_payment_error_network_exception = 0x7f0c00fb;
    public static final int kii_payment_error_pay_failed = 0x7f0c00fc;
    public static final int kii_payment_error_payment_cancelled = 0x7f0c00fd;
    public static final int kii_payment_error_remote_server_exception = 0x7f0c00fe;
    /**
     * The next line's value, 0x7f0c0100, is this value 0x7f0c00ff plus one; the carry simply moves
     * into the next hex digit. The low 16 bits allow up to 0x7f0cffff, 65536 entries in all,
     * before the upper half would change.
     */
    public static final int kii_payment_error_server_upgrading = 0x7f0c00ff;
    public static final int kii_payment_error_unknown = 0x7f0c0100;
    public static final int kii_payment_success = 0x7f0c0101;

    public static final int kii_thankyou = 0x7f0c0102;
    public static final int kii_upgrade_iap_confirmation = 0x7f0c0103;
    public static final int launch_date_key = 0x7f0c0104;

    public static final int legalInformationTitle = 0x7f0c0105;
    public static final int loading = 0x7f0c0106;
    public static final int locked = 0x7f0c0107;

    public static final int logging_in_title = 0x7f0c0108;
    public static final int login_failed = 0x7f0c0109;
    public static final int login_title = 0x7f0c010a;

    public static final int loopDisabled = 0x7f0c010b;

    public static final int loopEnabled = 0x7f0c010c;
    public static final int marketName = 0x7f0c010d;
    public static final int marketPage = 0x7f0c010e;
    public static final int marketPageForShare = 0x7f0c010f;
    public static final int mediaRecordErrorStoppedForMaxDuration = 0x7f0c0110;
    public static final int mediaRecordErrorStoppedForUnknownReason = 0x7f0c0111;
    public static final int mono = 0x7f0c0112;
    public static final int moreAppsMarketPage = 0x7f0c0113;
    public static final int moreAppsTitle = 0x7f0c0114;
    /**
     * move (0x115) follows moreAppsTitle because 'r' is lower than 'v' after "mo". moving (0x11b)
     * comes after the six move names because 'e' is lower than 'i' after "mov".
     */
    public static final int move = 0x7f0c0115;

    public static final int moveComplete = 0x7f0c0116;
    public static final int moveDialog = 0x7f0c0117;
    public static final int moveDialogMultipleFiles = 0x7f0c0118;
    public static final int moveDialogMultipleFilesFolders = 0x7f0c0119;
    public static final int moveDialogMultipleFolders = 0x7f0c011a;
    public static final int moving = 0x7f0c011b;
    public static final int na = 0x7f0c011c;
    public static final int newFolderTemplate = 0x7f0c011d;
    public static final int nightFilterMarketPage = 0x7f0c011e;
    public static final int no = 0x7f0c011f;
    public static final int noActivityForPlaybackError = 0x7f0c0120;
    public static final int noActivityForShareError = 0x7f0c0121;
    public static final int noBrowserApp = 0x7f0c0122;
    public static final int noEmailApp = 0x7f0c0123;
    public static final int noRecordedFiles = 0x7f0c0124;
    public static final int noRecordedFilesWithWarning = 0x7f0c0125;
    public static final int noShareApp = 0x7f0c0126;
    public static final int noVisibleFilesPlaceholder = 0x7f0c0127;

    /**
     * The noise-related names are split across the sort. no_noise_gate (0x128) follows
     * noVisibleFilesPlaceholder because 'V' is lower than '_'. noiseGateCutoffLockedMessage
     * (0x12a) follows because '_' is lower than 'i'. noise_gate (0x12e) comes after
     * noiseGateShortReplace because 'G' is lower than '_'.
     */
    public static final int no_noise_gate = 0x7f0c0128;
    public static final int no_noise_gate_value = 0x7f0c0129;

    public static final int noiseGateCutoffLockedMessage = 0x7f0c012a;

    public static final int noiseGateLockedMessage = 0x7f0c012b;

    public static final int noiseGateShortDrop = 0x7f0c012c;
    public static final int noiseGateShortReplace = 0x7f0c012d;
    public static final int noise_gate = 0x7f0c012e;
    public static final int noise_gate_key = 0x7f0c012f;
    public static final int noise_gate_level = 0x7f0c0130;
    public static final int noise_gate_level_key = 0x7f0c0131;
    public static final int noise_suppressor = 0x7f0c0132;

    public static final int notEnoughSpace = 0x7f0c0133;

    public static final int notNow = 0x7f0c0134;
    public static final int notificationPinnedTickerText = 0x7f0c0135;
    public static final int notificationReminderTickerText = 0x7f0c0136;

    public static final int notificationStoppedDueToShutdown = 0x7f0c0137;
    public static final int notificationTitle = 0x7f0c0138;
    public static final int num_recordings_key = 0x7f0c0139;
    public static final int onlyAvailableInProSuffix = 0x7f0c013a;
    public static final int openApp = 0x7f0c013b;
    public static final int overrideWaveHeader = 0x7f0c013c;
    public static final int overwriteWarning = 0x7f0c013d;
    public static final int overwriteWarningMultipleFiles = 0x7f0c013e;
    public static final int overwriteWarningMultipleFilesFolders = 0x7f0c013f;
    public static final int overwriteWarningMultipleFolders = 0x7f0c0140;
    public static final int overwriteWarningTitle = 0x7f0c0141;

    public static final int password_entry = 0x7f0c0142;

    /**
     * passwords_do_not_match comes after password_entry because '_' is lower than 's' after
     * "password".
     */
    public static final int passwords_do_not_match = 0x7f0c0143;
    public static final int pauseButtonWasDisabled = 0x7f0c0144;

    public static final int pauseNotSupported = 0x7f0c0145;
    public static final int pausePlayback = 0x7f0c0146;
    public static final int pauseRecording = 0x7f0c0147;
    public static final int pin = 0x7f0c0148;
    public static final int pinMultiple = 0x7f0c0149;
    public static final int pinned = 0x7f0c014a;
    public static final int pinsCleared = 0x7f0c014b;
    public static final int play = 0x7f0c014c;
    public static final int playNext = 0x7f0c014d;
    public static final int playPrevious = 0x7f0c014e;
    public static final int playbackFirstTime = 0x7f0c014f;

    public static final int playbackPausedNotificationText = 0x7f0c0150;
    public static final int playbackPausedNotificationTickerText = 0x7f0c0151;

    public static final int playback_allow_audio_state_change_key = 0x7f0c0152;

    public static final int playback_forced_screen_on_for_broken_models_key = 0x7f0c0153;
    public static final int playback_wake_lock_preference_key = 0x7f0c0154;
    public static final int playback_wake_lock_type = 0x7f0c0155;
    public static final int player = 0x7f0c0156;

    public static final int playingNotificationText = 0x7f0c0157;
    public static final int playingNotificationTickerText = 0x7f0c0158;

    public static final int pleaseUsePro = 0x7f0c0159;
    public static final int pleaseWaitForBluetooth = 0x7f0c015a;

    public static final int post_reminder_notification_on_stopped_key = 0x7f0c015b;

    public static final int powered_off_while_recording_key = 0x7f0c015c;

    public static final int prefixNotValid = 0x7f0c015d;
    public static final int privateFolderWarning = 0x7f0c015e;
    public static final int proPitch = 0x7f0c015f;
    public static final int proPitchHeader1 = 0x7f0c0160;
    public static final int proPitchHeader2 = 0x7f0c0161;
    /**
     * Numeric suffixes sort as text, not as numbers. proPitchItem1 is 0x162, proPitchItem10 is
     * 0x163 and proPitchItem2 is 0x164, so adding offsets to proPitchItem1 reaches item 10 before
     * item 2. Item 9 is 0x16b.
     */
    public static final int proPitchItem1 = 0x7f0c0162;
    public static final int proPitchItem10 = 0x7f0c0163;
    public static final int proPitchItem2 = 0x7f0c0164;
    public static final int proPitchItem3 = 0x7f0c0165;
    public static final int proPitchItem4 = 0x7f0c0166;
    public static final int proPitchItem5 = 0x7f0c0167;
    public static final int proPitchItem6 = 0x7f0c0168;
    public static final int proPitchItem7 = 0x7f0c0169;
    public static final int proPitchItem8 = 0x7f0c016a;

    public static final int proPitchItem9 = 0x7f0c016b;
    public static final int proPitchItemAddendum = 0x7f0c016c;
    public static final int proPitchUpgradeNow = 0x7f0c016d;
    public static final int proximitySensorLockedMessage = 0x7f0c016e;
    public static final int rateAppTitle = 0x7f0c016f;
    public static final int rateThisDialog = 0x7f0c0170;
    public static final int rateThisDialogTitle = 0x7f0c0171;
    /**
     * recorder (0x172) comes before recordingError (0x173) because 'e' is lower than 'i' after
     * "record". recoveredFiles (0x17c) comes after both because 'r' is lower than 'v' after
     * "reco".
     */
    public static final int recorder = 0x7f0c0172;

    public static final int recordingError = 0x7f0c0173;
    public static final int recordingErrorWithCause = 0x7f0c0174;
    public static final int recordingFormatAac = 0x7f0c0175;
    public static final int recordingFormatAmr = 0x7f0c0176;
    public static final int recordingFormatWave = 0x7f0c0177;

    public static final int recordingNotificationText = 0x7f0c0178;
    public static final int recordingNotificationTickerText = 0x7f0c0179;

    public static final int recordingPausedNotificationText = 0x7f0c017a;
    public static final int recordingPausedNotificationTickerText = 0x7f0c017b;
    public static final int recoveredFiles = 0x7f0c017c;
    public static final int red = 0x7f0c017d;

    public static final int register_failed = 0x7f0c017e;
    public static final int register_title = 0x7f0c017f;

    public static final int regularUpgradeChooserMessage = 0x7f0c0180;
    public static final int reminderLockedMessage = 0x7f0c0181;
    public static final int rename = 0x7f0c0182;
    public static final int renameConfirmationFolderTitle = 0x7f0c0183;
    public static final int renameConfirmationRecordingTitle = 0x7f0c0184;
    public static final int renameFailedTitle = 0x7f0c0185;

    public static final int requires_kii_cloud_to_purchase = 0x7f0c0186;
    public static final int resume = 0x7f0c0187;
    public static final int resumeRecord = 0x7f0c0188;

    public static final int retrieving_product_info = 0x7f0c0189;
    public static final int returnHome = 0x7f0c018a;
    public static final int rewind = 0x7f0c018b;

    public static final int rootPreferenceScreenKey = 0x7f0c018c;

    public static final int savedRecordingsFolder = 0x7f0c018d;

    public static final int saved_recordings_folder_key = 0x7f0c018e;
    public static final int screenOrientationLock = 0x7f0c018f;
    /**
     * The lock_preference_key entry (0x192) sits between the landscape pair (0x190, 0x191) and the
     * no_lock pair (0x193, 0x194), because "la" < "lo" < "no". The portrait pair follows at 0x195
     * and 0x196.
     */
    public static final int screen_orientation_landscape_lock = 0x7f0c0190;
    public static final int screen_orientation_landscape_lock_value = 0x7f0c0191;
    public static final int screen_orientation_lock_preference_key = 0x7f0c0192;
    public static final int screen_orientation_no_lock = 0x7f0c0193;
    public static final int screen_orientation_no_lock_value = 0x7f0c0194;
    public static final int screen_orientation_portrait_lock = 0x7f0c0195;
    public static final int screen_orientation_portrait_lock_value = 0x7f0c0196;
    public static final int seeWhatsNew = 0x7f0c0197;
    public static final int seek = 0x7f0c0198;
    public static final int selectAll = 0x7f0c0199;
    public static final int selectDestination = 0x7f0c019a;
    public static final int selectFolder = 0x7f0c019b;
    public static final int selectGain = 0x7f0c019c;
    public static final int selectHomeFolderTitle = 0x7f0c019d;
    public static final int selectMinimumNoiseCutoff = 0x7f0c019e;
    public static final int selected = 0x7f0c019f;
    public static final int sendEmailRecipient = 0x7f0c01a0;
    public static final int sendEmailSubject = 0x7f0c01a1;
    public static final int sendEmailText = 0x7f0c01a2;
    public static final int sendFeedbackTitle = 0x7f0c01a3;
    public static final int sendLogsSubject = 0x7f0c01a4;
    public static final int sendLogsText = 0x7f0c01a5;
    public static final int sendLogsTitle = 0x7f0c01a6;
    public static final int setAsRingtone = 0x7f0c01a7;
    public static final int setAsRingtoneConfirmation = 0x7f0c01a8;
    public static final int setJellybeanFilters = 0x7f0c01a9;
    public static final int setRingtone = 0x7f0c01aa;
    public static final int setSeekTitle = 0x7f0c01ab;

    /**
     * set_gain_descriptive and set_gain_key come before settings (0x1ae), since '_' is lower than
     * 't' after "set".
     */
    public static final int set_gain_descriptive = 0x7f0c01ac;
    public static final int set_gain_key = 0x7f0c01ad;
    public static final int settings = 0x7f0c01ae;
    public static final int share = 0x7f0c01af;
    public static final int shareAppSubject = 0x7f0c01b0;
    public static final int shareAppText = 0x7f0c01b1;
    public static final int shareAppTitle = 0x7f0c01b2;
    public static final int shortcutColorChooser = 0x7f0c01b3;
    public static final int shortcutToggle = 0x7f0c01b4;
    public static final int should_show_ads_key = 0x7f0c01b5;
    public static final int showFolders = 0x7f0c01b6;
    public static final int showFoldersLockedMessage = 0x7f0c01b7;
    public static final int showFoldersSummary = 0x7f0c01b8;
    public static final int showInternalFolder = 0x7f0c01b9;
    public static final int showInternalFolderSummary = 0x7f0c01ba;
    public static final int showServiceNotifications = 0x7f0c01bb;
    public static final int showServiceNotificationsSummary = 0x7f0c01bc;
    public static final int showServiceNotificationsWarning = 0x7f0c01bd;
    public static final int show_folders_key = 0x7f0c01be;
    public static final int show_service_notifications_key = 0x7f0c01bf;

    public static final int silent_noise_gate = 0x7f0c01c0;
    public static final int silent_noise_gate_value = 0x7f0c01c1;

    public static final int slashSeparator = 0x7f0c01c2;
    public static final int soundInput = 0x7f0c01c3;
    public static final int soundInputLockedMessage = 0x7f0c01c4;
    public static final int soundInputTuning = 0x7f0c01c5;
    public static final int soundInputTuningLockedMessage = 0x7f0c01c6;

    public static final int soundQualityPreferencesScreen = 0x7f0c01c7;
    public static final int soundQualityPreferencesScreenKey = 0x7f0c01c8;
    public static final int staged_file_key = 0x7f0c01c9;
    public static final int startLooping = 0x7f0c01ca;
    public static final int startPlayback = 0x7f0c01cb;
    public static final int startRecording = 0x7f0c01cc;

    public static final int statusBarControlsLockedMessage = 0x7f0c01cd;

    public static final int stereo = 0x7f0c01ce;
    public static final int stereoLockedMessage = 0x7f0c01cf;

    public static final int stereoPreference = 0x7f0c01d0;
    public static final int stereoPreferenceSummary = 0x7f0c01d1;

    public static final int stereoWarning = 0x7f0c01d2;
    public static final int stopLooping = 0x7f0c01d3;
    public static final int stopPlayback = 0x7f0c01d4;
    public static final int stopRecording = 0x7f0c01d5;

    public static final int stopRecordingBeforeCopy = 0x7f0c01d6;

    public static final int stopRecordingBeforeDelete = 0x7f0c01d7;
    public static final int stopRecordingBeforeMove = 0x7f0c01d8;
    public static final int stopRecordingBeforeRename = 0x7f0c01d9;
    public static final int swipeDownToRevealControls = 0x7f0c01da;
    public static final int thankYou = 0x7f0c01db;
    public static final int toastFileDeleteCount = 0x7f0c01dc;
    public static final int toastPleaseAcceptEulaFirst = 0x7f0c01dd;

    public static final int translateBetaTestTitle = 0x7f0c01de;

    public static final int translateProjectPitch = 0x7f0c01df;

    public static final int translateWebsite = 0x7f0c01e0;
    public static final int unableToGetDataFromAudioRecorder = 0x7f0c01e1;
    public static final int unfinishedFilesDetected = 0x7f0c01e2;

    public static final int unknownAudioRecordError = 0x7f0c01e3;
    public static final int unknownMediaRecordError = 0x7f0c01e4;
    public static final int unpin = 0x7f0c01e5;
    public static final int unpinMultiple = 0x7f0c01e6;
    /**
     * upOneFolder (0x1e7) comes before updateMTP (0x1e8) because 'O' is lower than 'd'. upgrade
     * (0x1eb) follows the update names because 'd' is lower than 'g'.
     */
    public static final int upOneFolder = 0x7f0c01e7;
    public static final int updateMTP = 0x7f0c01e8;
    public static final int updateMTPSummary = 0x7f0c01e9;

    public static final int update_mtp_key = 0x7f0c01ea;

    public static final int upgrade = 0x7f0c01eb;

    public static final int upgradeToProDescription = 0x7f0c01ec;

    public static final int upgradeToProMarketPage = 0x7f0c01ed;
    public static final int upgradeToProTitle = 0x7f0c01ee;
    public static final int upgrade_key = 0x7f0c01ef;
    public static final int useAudioMimeTypes = 0x7f0c01f0;

    public static final int useAudioMimeTypesSummary = 0x7f0c01f1;

    public static final int useExternalPlayer = 0x7f0c01f2;
    public static final int useExternalPlayerSummary = 0x7f0c01f3;
    public static final int useFilePrefix = 0x7f0c01f4;
    public static final int useFilePrefixSummary = 0x7f0c01f5;

    public static final int useNotificationControls = 0x7f0c01f6;
    public static final int useNotificationControlsSummary = 0x7f0c01f7;
    public static final int useNotificationReminder = 0x7f0c01f8;
    public static final int useNotificationReminderSummary = 0x7f0c01f9;
    public static final int useProximityWakeLock = 0x7f0c01fa;

    public static final int useProximityWakeLockSummary = 0x7f0c01fb;

    public static final int useTransparentWidgetBackground = 0x7f0c01fc;
    public static final int useTransparentWidgetBackgroundMessage = 0x7f0c01fd;
    public static final int useTransparentWidgetBackgroundSummary = 0x7f0c01fe;

    public static final int useWatchdog = 0x7f0c01ff;
    public static final int useWatchdogSummary = 0x7f0c0200;
    public static final int useWaveVisualizer = 0x7f0c0201;

    /**
     * A blank final: the declaration has no value, and the static block must assign one exactly
     * once. Because of that, it is not a constant variable. Other classes read it at run time
     * instead of having the number copied in, and, unlike every other field here, it cannot be
     * used as a switch case label.
     */
    public static final int use_acceleration;
    public static final int use_audio_mime_types_key = 0x7f0c0203;

    public static final int use_bluetooth_key = 0x7f0c0204;

    public static final int use_external_player_key = 0x7f0c0205;
    public static final int use_file_name_prefix_key = 0x7f0c0206;
    public static final int use_notification_controls_key = 0x7f0c0207;
    public static final int use_proximity_wake_lock_key = 0x7f0c0208;
    public static final int use_sixteen_bit_pcm_key = 0x7f0c0209;
    public static final int use_stereo_key = 0x7f0c020a;
    public static final int use_transparent_widget_background_key = 0x7f0c020b;
    public static final int use_watchdog_key = 0x7f0c020c;
    public static final int use_wave_visualizer_key = 0x7f0c020d;
    public static final int versionFormat = 0x7f0c020e;
    public static final int versionName = 0x7f0c020f;
    /**
     * wake_lock_preference_key and wake_lock_type come before wakelock_bright because '_' is lower
     * than 'l' after "wake".
     */
    public static final int wake_lock_preference_key = 0x7f0c0210;
    public static final int wake_lock_type = 0x7f0c0211;
    public static final int wakelock_bright = 0x7f0c0212;
    public static final int wakelock_bright_value = 0x7f0c0213;

    public static final int wakelock_dim = 0x7f0c0214;
    public static final int wakelock_dim_value = 0x7f0c0215;
    public static final int wakelock_partial = 0x7f0c0216;
    public static final int wakelock_partial_value = 0x7f0c0217;
    public static final int warning = 0x7f0c0218;
    public static final int warningEditWaveHeader = 0x7f0c0219;
    public static final int watchdogActivatedScreenNotificationText = 0x7f0c021a;
    public static final int waveBitRate = 0x7f0c021b;
    public static final int waveChannels = 0x7f0c021c;
    public static final int wavePreferenceScreen = 0x7f0c021d;
    public static final int wavePreferenceScreenKey = 0x7f0c021e;
    public static final int waveScreenDisabledSummary = 0x7f0c021f;
    public static final int waveSixteenBitPcmPreference = 0x7f0c0220;
    public static final int waveSixteenBitPcmPreferenceSummary = 0x7f0c0221;

    /**
     * The numeric suffixes sort as text. wave_16000 (0x222) comes first, then wave_32000 (0x224),
     * then wave_8000 (0x226), and wave_cd follows at 0x228 because digits are lower than letters.
     * The ID order does not follow the size of the number.
     */
    public static final int wave_16000 = 0x7f0c0222;
    public static final int wave_16000_value = 0x7f0c0223;

    public static final int wave_32000 = 0x7f0c0224;
    public static final int wave_32000_value = 0x7f0c0225;

    public static final int wave_8000 = 0x7f0c0226;
    public static final int wave_8000_value = 0x7f0c0227;

    public static final int wave_cd = 0x7f0c0228;
    public static final int wave_cd_value = 0x7f0c0229;

    public static final int wave_option = 0x7f0c022a;
    public static final int wave_option_value = 0x7f0c022b;

    public static final int wave_radio = 0x7f0c022c;
    public static final int wave_radio_value = 0x7f0c022d;
    public static final int wave_sample_rate = 0x7f0c022e;
    public static final int wave_sample_rate_key = 0x7f0c022f;

    public static final int wave_telephone = 0x7f0c0230;
    public static final int wave_telephone_value = 0x7f0c0231;
    public static final int website = 0x7f0c0232;
    public static final int websiteDisplay = 0x7f0c0233;
    public static final int welcome = 0x7f0c0234;
    public static final int welcomeIntro1 = 0x7f0c0235;
    public static final int welcomeIntro2 = 0x7f0c0236;
    public static final int whatsNew = 0x7f0c0237;
    /**
     * widget1x1 through widget4x1 (0x238 to 0x23c) come before widgetMultiple, because the digits
     * 0x31 to 0x34 are lower than 'M' (0x4d).
     */
    public static final int widget1x1 = 0x7f0c0238;
    public static final int widget2x1 = 0x7f0c0239;
    public static final int widget2x2 = 0x7f0c023a;
    public static final int widget3x1 = 0x7f0c023b;
    public static final int widget4x1 = 0x7f0c023c;
    public static final int widgetMultiple = 0x7f0c023d;
    public static final int widgetSingle = 0x7f0c023e;
    public static final int widgetWarning = 0x7f0c023f;

    public static final int widget_warning_key = 0x7f0c0240;

    public static final int yellow = 0x7f0c0241;

    /**
     * The last value of the run, 0x7f0c0242, is 2131493442 in decimal. It has offset 578, so the
     * run holds 579 values.
     */
    public static final int yes = 0x7f0c0242;

    static {
        // Runs once, when the class is initialized, and fills 0x7f0c0202, which lies between
        // useWaveVisualizer (0x201) and use_audio_mime_types_key (0x203). That position matches
        // the sort: 'W' is lower than '_' after "use", and 'c' is lower than 'u' in
        // "use_acceleration" against "use_audio". Without this assignment the class would not
        // compile.
        use_acceleration = 0x7f0c0202;
    }

    /**
     * Takes no arguments and sets nothing, since the class has no instance fields. An instance
     * gives access to nothing that the class name does not.
     */
    public StringResources() {
    }
}
