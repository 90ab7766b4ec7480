/*
 * Wraps the default SharedPreferences in typed getters and setters for recording, playback,
 * storage and display options. Stored strings are mapped to enums by comparing them with resource
 * strings, and an unmatched value throws a RuntimeException instead of falling back. The
 * constructor runs its fixups in a fixed order: no-media marker, device wake-lock overrides, input
 * migration, then the Bluetooth flag. When the LicenseChecker reports no license, many getters
 * return a fixed value (false, 0, MIC, OFF). Recording file names combine a prefix or timestamp,
 * the storage folder and an existence check, and the chosen file is then stored as the staged
 * path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * Manages getting and setting of which audio recording settings to use.
 * This class provides a layer of abstraction for dealing with device-specific
 * preferences and settings.
*/

public class AppPreferences implements RecordingSettings {
	/**
	 * Used on every call to look up preference keys, stored values and default resources.
	 */
	private final Context context;
	/**
	 * Supplies the default recordings folder and the storage root that relative folder names are
	 * resolved against.
	 */
	private final AppSettings storage;
    private final SharedPreferences preferences;
    /**
     * Gates the licensed options; it is queried on each call, not cached, so a change in license
     * status takes effect on the next read.
     */
    private final LicenseChecker capabilities;

    /**
     * @param context The application context in which we find ourselves in an attempt to utilize the android API
     */
    public AppPreferences(Context context, AppSettings storage, LicenseChecker capabilities) {
        this.context = context;
        this.storage = storage;
        this.capabilities = capabilities;

        // Get the app's shared preferences
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // This runs only after preferences, storage and capabilities are assigned, because it
        // reaches getStorageDirectory, which needs all three.
        ensureNoMediaFile(context);

        // On matching devices this reads both wake lock keys, so an unrecognised stored wake lock
        // string throws here and construction fails.
        applyDeviceWorkarounds(context);

        // This runs on every construction, but after the first rewrite the input key holds the mic
        // value, so later runs match neither branch and write nothing.
        migrateAudioInput(context);

        // Unlike the other fixups this has no one-time flag: on a device without Bluetooth
        // support, the Bluetooth flag is forced to false each time an instance is built,
        // overriding any stored true.
        applyBluetoothDefault();
	}

    /**
     * The flag is written only after createNoMediaDir returns, so if that call throws the flag
     * stays unset and the step is tried again on the next construction.
     */
    private void ensureNoMediaFile(Context context) {
        if(!this.preferences.getBoolean(context.getString(ResourceIds.has_created_nomedia_file_in_home_folder), false)) {
            // getStorageDirectory itself also calls createNoMediaDir on the resolved folder, so on
            // this first pass the marker is requested twice for the same folder.
            MediaFiles.createNoMediaDir(getStorageDirectory());
            // commit writes synchronously on the calling thread; its boolean result is not
            // checked.
            this.preferences.edit().putBoolean(context.getString(ResourceIds.has_created_nomedia_file_in_home_folder), true).commit();
        }
    }

    private void applyDeviceWorkarounds(Context context) {
        // Lower-casing with Locale.US keeps these substring tests independent of the device
        // locale. A device matches if its manufacturer contains either listed name, or if its
        // model contains the listed word in any letter case.
        if (Build.MANUFACTURER.toLowerCase(Locale.US).contains("motorola") || Build.MODEL.toLowerCase(Locale.US).contains("droid") || Build.MANUFACTURER.toLowerCase(Locale.US).contains("sony")) {
            applyRecordingScreenOn(context);
            applyPlaybackScreenOn(context);
        }
    }

    /**
     * The flag is set only when the switch from CPU-only to a dimmed screen actually happens. A
     * device whose playback lock is already dim or bright therefore keeps being rechecked on each
     * construction.
     */
    private void applyPlaybackScreenOn(Context context) {
        // The flag is tested first, so once it is set the && short-circuits and
        // getPlaybackWakeLockLevel, which can throw on an unknown stored value, is no longer called
        // from here.
        if (!this.preferences.getBoolean(context.getString(ResourceIds.playback_forced_screen_on_for_broken_models_key), false) && getPlaybackWakeLockLevel() == WakeLockLevel.CPU_ONLY) {
            setPlaybackWakeLockMode(WakeLockLevel.SCREEN_DIM);
            this.preferences.edit().putBoolean(context.getString(ResourceIds.playback_forced_screen_on_for_broken_models_key), true).commit();
        }
    }

    /**
     * This follows the same pattern as applyPlaybackScreenOn, but uses the recording wake lock key
     * and its own flag, so the two locks are fixed independently of each other.
     */
    private void applyRecordingScreenOn(Context context) {
        if (!this.preferences.getBoolean(context.getString(ResourceIds.forced_screen_on_for_broken_models_key), false) && getWakeLockLevel() == WakeLockLevel.CPU_ONLY) {
            setWakeLockLevel(WakeLockLevel.SCREEN_DIM);
            this.preferences.edit().putBoolean(context.getString(ResourceIds.forced_screen_on_for_broken_models_key), true).commit();
        }
    }

    /**
     * This splits a combined input value into an input and a tuning. When the input key holds the
     * voice-communication or voice-recognition value, the input becomes the mic value and the old
     * value moves to the tuning key, which getAudioInput reads only for the mic input.
     */
    private void migrateAudioInput(Context context) {
        String input_preference_key = context.getString(ResourceIds.input_preference_key);
        String input_tuning_preference_key = context.getString(ResourceIds.input_tuning_preference_key);
        String input_mic_value = context.getString(ResourceIds.input_mic_value);
        String input_voice_comm_value = context.getString(ResourceIds.input_voice_comm_value);
        String input_voice_recg_value = context.getString(ResourceIds.input_voice_recg_value);
        // The comparison uses equals, so a value that differs only in case is left untouched; any
        // other value, such as camcorder or system default, is not changed.
        String audioSourceValue = this.preferences.getString(input_preference_key, context.getString(ResourceIds.defaultAudioInput));
        // then port them over to the new location
        if (audioSourceValue.equals(input_voice_comm_value)) {
            // Both keys are written through one editor and one commit. Example: input=voice-comm
            // becomes input=mic with tuning=voice-comm, which getAudioInput then maps to
            // VOICE_COMMUNICATIONS.
            this.preferences
                .edit()
                .putString(input_preference_key, input_mic_value)
                .putString(input_tuning_preference_key, input_voice_comm_value)
                .commit();
        } else if (audioSourceValue.equals(input_voice_recg_value)) {
            this.preferences
                .edit()
                .putString(input_preference_key, input_mic_value)
                .putString(input_tuning_preference_key, input_voice_recg_value)
                .commit();
        }
    }

    private void applyBluetoothDefault() {
        if (!BluetoothUtils.isBluetoothSupported()) { disableBluetoothRecording(); }
    }

    /**
     * Listeners are notified of writes made by any setter here, since all of them go through this
     * preferences object. SharedPreferences holds listeners weakly, so the caller must keep its
     * own reference.
     */
    @Override public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
	 * Returns the audio input to use.
	 */
	@Override public AudioSource getAudioInput() {
        AudioSource source;
        // Without a license the stored choice is ignored and MIC is returned. With a license the
        // input key picks the source, and for the mic value the tuning key refines it. Example:
        // input=mic with tuning=voice-recog gives VOICE_RECOGNITION, while input=camcorder ignores
        // the tuning and gives CAMCORDER.
        if(capabilities.isLicensed()) {
            String audioSourceValue = this.preferences.getString(this.context.getString(ResourceIds.input_preference_key), this.context.getString(ResourceIds.defaultAudioInput));
            if (audioSourceValue.equals(this.context.getString(ResourceIds.input_mic_value))) {
                String input_tuning_value = this.preferences.getString(this.context.getString(ResourceIds.input_tuning_preference_key), this.context.getString(ResourceIds.defaultAudioInputTuning));
                // Tuning values are compared with equals; the default tuning value picks plain
                // MIC. Any other stored tuning, or an input matching none of the branches, throws
                // instead of falling back.
                if (input_tuning_value.equals(this.context.getString(ResourceIds.input_default_value)))
                    source = AudioSource.MIC;
                else if (input_tuning_value.equals(this.context.getString(ResourceIds.input_voice_comm_value)))
                    source = AudioSource.VOICE_COMMUNICATIONS;
                else if (input_tuning_value.equals(this.context.getString(ResourceIds.input_voice_recg_value)))
                    source = AudioSource.VOICE_RECOGNITION;
                else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
            } else if (audioSourceValue.equals(this.context.getString(ResourceIds.input_camcorder_value)))
                source = AudioSource.CAMCORDER;
            else if (audioSourceValue.equals(this.context.getString(ResourceIds.input_default_value)))
                source = AudioSource.SYSTEM_DEFAULT;
            else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        } else source = AudioSource.MIC;
        return source;
	}

	/**
	 * Resets the audio input preference back to mic.
	 */
	@Override public void resetAudioInput() {
        // Only the input key is rewritten and the tuning key is left as it was, so a later
        // licensed getAudioInput applies the stored tuning to the mic.
        this.preferences.edit().putString(this.context.getString(ResourceIds.input_preference_key),
                this.context.getString(ResourceIds.input_mic_value)).commit();
	}

	/**
	 * @return TRUE if bluetooth audio recording is currently enabled.
	 */
	@Override public boolean isBluetoothRecordingEnabled() {
        // Without a license this always returns false, whatever the stored flag. The boolean
        // resource default is used only when the key was never written.
        return capabilities.isLicensed()
            ? this.preferences.getBoolean(this.context.getString(ResourceIds.use_bluetooth_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseBluetooth))
            : false;
	}
	
	/**
	 * Enables bluetooth audio recording.
	 */
	@Override public void enableBluetoothRecording() {
        // The flag is written even without a license, but isBluetoothRecordingEnabled ignores it
        // until a license is present.
        this.preferences.edit().putBoolean(this.context.getString(ResourceIds.use_bluetooth_key), true).commit();
	}

	/**
	 * Disables bluetooth audio recording.
	 */
	@Override public void disableBluetoothRecording() {
        // The constructor also calls this on every build when Bluetooth is unsupported.
        this.preferences.edit().putBoolean(this.context.getString(ResourceIds.use_bluetooth_key), false).commit();
	}

    /**
	 * @return TRUE if preferences are set to use stereo recording.
	 */
	@Override public boolean isUsingStereo() {
        // This reads the same key that setUsingStereo writes and, unlike the Bluetooth flag,
        // is not license-gated.
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_stereo_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseStereo));
	}


    /**
	 * Sets whether to use stereo recording.
	 */
	@Override public void setUsingStereo(boolean stereo) {
        // The parameter is stored unchanged under the key that isUsingStereo reads.
        this.preferences.edit().putBoolean(this.context.getString(ResourceIds.use_stereo_key), stereo).commit();
	}

	/**
	 * @return The file format choice.
	 */
	@Override public AudioFormat getAudioFormat() {
        AudioFormat format;
        String encoderString = this.preferences.getString(this.context.getString(ResourceIds.encoder_preference_key), this.context.getString(ResourceIds.defaultEncoder));
        // Matching ignores case, so a stored value that differs from the wave value only in letter
        // case still gives WAVE; a value matching none of the three throws.
        if (encoderString.equalsIgnoreCase(this.context.getString(ResourceIds.wave_option_value)))
            format = AudioFormat.WAVE;
        else if (encoderString.equalsIgnoreCase(this.context.getString(ResourceIds.amr_option_value)))
            format = AudioFormat.AMR;
        else if (encoderString.equalsIgnoreCase(this.context.getString(ResourceIds.aac_option_value)))
            format = AudioFormat.AAC;
        else throw new RuntimeException("INVALID_ENCODER_ERROR_MESSAGE");
        return format;
	}

	/**
	 * Retrieves the current sample rate the system is set to use.
	 */
	@Override public int getSampleRate() {
        // The rate is stored as a string and parsed on every call; a non-numeric stored value
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(this.preferences
                .getString(this.context.getString(ResourceIds.wave_sample_rate_key), this.context.getString(ResourceIds.defaultWaveSampleRate)));
	}

	/**
	 * Resets the wave sample rate to 8000.
	 */
	@Override public void resetSampleRate() {
        // The rate is stored as a string taken from the resource for the 8000 option, which
        // getSampleRate then parses back to an int.
        this.preferences.edit().putString(this.context.getString(ResourceIds.wave_sample_rate_key),
                this.context.getString(ResourceIds.wave_8000_value)).commit();
	}
	
	/**
	 * @return TRUE if 16-bit PCM should be used.
	 */
	@Override public boolean isSixteenBitPcm() {
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_sixteen_bit_pcm_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseSixteenBitPcm));
	}

	/**
	 * Gets the gain level.
	 */
	@Override public int getGain() {
        // This reads an int stored with putInt; without a license it returns 0 without reading the
        // preference. The value is not range-checked, and getInt throws ClassCastException if the
        // key holds a non-int.
        return capabilities.isLicensed()
            ? this.preferences.getInt(this.context.getString(ResourceIds.set_gain_key), this.context.getResources().getInteger(PreferenceDefaultIds.defaultGain))
            : 0;
	}

	/**
	 * Sets the gain level.
	 */
	@Override public void setGain(int level) {
        // Unlike the getter, this is not license-gated, so a gain written without a license is
        // kept and is returned once a license is present.
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.putInt(this.context.getString(ResourceIds.set_gain_key), level);
        preferencesEditor.commit();
	}

    /**
	 * Gets the noise gate mode.
	 */
	@Override
    public SilenceMode getNoiseGateMode() {
        // The result starts at OFF, so the unlicensed path returns OFF without reading; with a
        // license, an unmatched stored string throws instead of defaulting.
        SilenceMode noiseGateModeValue = SilenceMode.OFF;
        if (capabilities.isLicensed()) {
            String noiseGateModeString = this.preferences
                .getString(this.context.getString(ResourceIds.noise_gate_key), this.context.getString(ResourceIds.defaultNoiseGate));
            if (noiseGateModeString.equalsIgnoreCase(this.context.getString(ResourceIds.no_noise_gate_value)))
                noiseGateModeValue = SilenceMode.OFF;
            else if (noiseGateModeString.equalsIgnoreCase(this.context.getString(ResourceIds.silent_noise_gate_value)))
                noiseGateModeValue = SilenceMode.SILENCE;
            else if (noiseGateModeString.equalsIgnoreCase(this.context.getString(ResourceIds.drop_noise_gate_value)))
                noiseGateModeValue = SilenceMode.DROP;
            else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        }
        return noiseGateModeValue;
	}

    /**
	 * Sets the noise gate mode.
	 */
	@Override
    public void setNoiseGateMode(SilenceMode mode) {
		// Without a license nothing is written and the call returns quietly, leaving the stored
		// mode unchanged.
		if(capabilities.isLicensed()) {
            SharedPreferences.Editor preferenceEditor = this.preferences.edit();
            preferenceEditor.putString(this.context.getString(ResourceIds.noise_gate_key), this.context.getString(ResourceIds.no_noise_gate_value));

            // A null or unlisted mode reaches the throw before commit, so the pending writes in
            // the editor are discarded and nothing is stored.
            if (mode == SilenceMode.OFF)
                preferenceEditor.putString(this.context.getString(ResourceIds.noise_gate_key), this.context.getString(ResourceIds.no_noise_gate_value));
            else if (mode == SilenceMode.SILENCE)
                preferenceEditor.putString(this.context.getString(ResourceIds.noise_gate_key), this.context.getString(ResourceIds.silent_noise_gate_value));
            else if (mode == SilenceMode.DROP)
                preferenceEditor.putString(this.context.getString(ResourceIds.noise_gate_key), this.context.getString(ResourceIds.drop_noise_gate_value));
            else throw new RuntimeException("INVALID_ENUM_ERROR_MESSAGE");

            preferenceEditor.commit();
        }
	}

    /**
	 * Gets the echo canceler mode.
	 */
	@Override public FilterMode getEchoCancelerMode() {
		// The echo canceler, automatic gain control and noise suppression settings all share
		// readEffectMode and writeEffectMode and differ only in the key; none of the six methods
		// is license-gated.
		return readEffectMode(ResourceIds.jellybean_acoustic_echo_canceler_key);
	}

	/**
	 * Sets the echo canceler mode.
	 */
	@Override public void setEchoCancelerMode(FilterMode mode) {
		// Invalid modes are rejected inside writeEffectMode before commit, so a bad argument
		// leaves the stored value unchanged.
		writeEffectMode(mode, ResourceIds.jellybean_acoustic_echo_canceler_key);
	}

	/**
	 * Gets the automatic gain control mode.
	 */
	@Override public FilterMode getAutomaticGainControlMode() {
		// This uses the same three stored strings as the echo canceler, so a value that is valid
		// for one effect key is valid for all of them.
		return readEffectMode(ResourceIds.jellybean_agc_key);
	}

	/**
	 * Sets the automatic gain control mode.
	 */
	@Override public void setAutomaticGainControlMode(FilterMode mode) {
		writeEffectMode(mode, ResourceIds.jellybean_agc_key);
	}

	/**
	 * Gets the noise suppression mode.
	 */
	@Override public FilterMode getNoiseSuppressionMode() {
		return readEffectMode(ResourceIds.jellybean_noise_suppression_key);
	}

	/**
	 * Sets the noise suppression mode.
	 */
	@Override public void setNoiseSuppressionMode(FilterMode mode) {
		writeEffectMode(mode, ResourceIds.jellybean_noise_suppression_key);
	}
	
	/**
	 * Reads and returns a FilterMode, stored under the key provided.
	 * 
	 * @param keyId String res id referring to a SharedPreferences key.
	 * @return FilterMode that was read from the SharedPreferences object,
	 * 	or else throws a RuntimeException if value cannot be identified.
	 */
	private FilterMode readEffectMode(int keyId) {
		// read the string value from shared preferences
		String audioEffectModeString = this.preferences.getString(
				this.context.getString(keyId), 
				this.context.getString(ResourceIds.filter_system_default_value));
		
		// convert the string to an FilterMode object and return it
		FilterMode audioEffectMode;
		
		// An unset key reads as the system-default value and so maps to FILTER_SYSTEM_DEFAULT;
		// matching ignores case, and any other string throws.
		if(audioEffectModeString.equalsIgnoreCase(
				this.context.getString(ResourceIds.filter_on_value)))
				audioEffectMode = FilterMode.FILTER_ENABLED;
		else if(audioEffectModeString.equalsIgnoreCase(
				this.context.getString(ResourceIds.filter_system_default_value)))
				audioEffectMode = FilterMode.FILTER_SYSTEM_DEFAULT;
		else if(audioEffectModeString.equalsIgnoreCase(
				this.context.getString(ResourceIds.filter_off_value)))
				audioEffectMode = FilterMode.FILTER_DISABLED;
		else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
		
		// return the FilterMode object
		return audioEffectMode;
	}
	
	/**
	 * Writes an audio effect mode under the key provided.
	 * @param audioEffectMode Code indicating which mode we want to set.
	 * @param keyId String res id referring to the key under which the
	 * 	mode occurs.
	 */
	private void writeEffectMode(FilterMode audioEffectMode, int keyId) {
		// get an editor for the preferences
        SharedPreferences.Editor preferenceEditor = this.preferences.edit();
		
		// get the string key id
		String keyString = this.context.getString(keyId);
		
		// then write the appropriate mode code into the value
		if(audioEffectMode == FilterMode.FILTER_ENABLED)
			preferenceEditor.putString(keyString, this.context.getString(ResourceIds.filter_on_value));
		else if(audioEffectMode == FilterMode.FILTER_SYSTEM_DEFAULT)
			preferenceEditor.putString(keyString, this.context.getString(ResourceIds.filter_system_default_value));
		else if(audioEffectMode == FilterMode.FILTER_DISABLED)
			preferenceEditor.putString(keyString, this.context.getString(ResourceIds.filter_off_value));
		else throw new RuntimeException("INVALID_ENUM_ERROR_MESSAGE");
		
		// and commit the values to the SharedPreferences object
		preferenceEditor.commit();
	}

	/**
	 * Gets the noise gate level, or 0 if not licensed.
	 */
	@Override public int getNoiseGateLevel() {
        // This follows the getGain pattern for the noise gate level key: 0 without a
        // license, otherwise the stored int or the integer resource default.
        return capabilities.isLicensed()
            ? this.preferences.getInt(this.context.getString(ResourceIds.noise_gate_level_key), this.context.getResources().getInteger(PreferenceDefaultIds.defaultNoiseGateLevel))
            : 0;
	}

	/**
	 * Sets the noise gate level.
	 */
	@Override public void setNoiseGateLevel(int level) {
        // This is not license-gated, so the level is stored even when getNoiseGateLevel would still
        // return 0.
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.putInt(this.context.getString(ResourceIds.noise_gate_level_key), level);
        preferencesEditor.commit();
	}

    /**
	 * Gets the target AAC quality to use.
	 */
	@Override public AudioQuality getAacQuality() {
        String qualityString = this.preferences.getString(this.context.getString(ResourceIds.aac_quality_preference_key), this.context.getString(ResourceIds.defaultAacQuality));
        AudioQuality quality;
        // This is not license-gated; a stored quality that matches none of low, medium and high,
        // ignoring case, throws instead of defaulting.
        if (qualityString.equalsIgnoreCase(this.context.getString(ResourceIds.aac_low_value)))
            quality = AudioQuality.LOW;
        else if (qualityString.equalsIgnoreCase(this.context.getString(ResourceIds.aac_medium_value)))
            quality = AudioQuality.MEDIUM;
        else if (qualityString.equalsIgnoreCase(this.context.getString(ResourceIds.aac_high_value)))
            quality = AudioQuality.HIGH;
        else {
            throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        }
        return quality;
	}

	/**
	 * Returns the folder recordings are saved to, or the default
	 * recordings folder if none is set.
	 */
	@Override
    public File getStorageDirectory() {
        // Every call requests the no-media marker for the resolved folder, so each caller that
        // fetches the folder also triggers that step; this method itself never calls mkdirs.
        File folder = resolveFolder(this.context.getString(ResourceIds.saved_recordings_folder_key), this.storage.getRecordingsFolder());
        MediaFiles.createNoMediaDir(folder);
        return folder;
	}

    /**
     * Without a license the default is returned and the preference is not read. A stored value
     * without a path separator is treated as a folder name under the storage root; one with a
     * separator is used as a full path. Example: "Voice" becomes new File(root, "Voice").
     */
    private File resolveFolder(String key, File defaultFolder) {
        if(capabilities.isLicensed()) {
            // A null default means an unset key leaves the default folder in place.
            String autoSaveFolder = this.preferences.getString(key, null);
            if(autoSaveFolder != null) try {
                File result = !PathUtils.hasPathSeparator(autoSaveFolder) ? new File(this.storage.getStorageRoot(), autoSaveFolder) : new File(autoSaveFolder);
                // When the folder fails the writability check, the key is removed and this call and
                // later ones fall back to the default folder.
                if(!MediaFiles.isWritableOutsideAppDir(context, result)) {
                    AppLog.warn("Resetting folder " + result + " as it doesn't seem to be writeable...");
                    this.preferences.edit().remove(key).commit();
                } else {
                    defaultFolder = result;
                }
            } catch(Exception e) {
                // Any exception during resolving or checking is logged and the key removed; the
                // folder passed in as the default is then returned.
                AppLog.error(e);
                this.preferences.edit().remove(key).commit();
            }
        }
        return defaultFolder;
    }

    /**
	 * Sets the folder recordings are saved to.
	 */
	@Override public void setStorageDirectory(String homeFolder) {
        AppLog.info("Setting home folder...");
        // The string is stored without validation, and resolveFolder checks it on the next read.
        // The commit happens before the broadcast, so receivers that read preferences see the new
        // value.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(this.context.getString(ResourceIds.saved_recordings_folder_key), homeFolder);
        editor.commit();
        Broadcasts.sendRefreshAvailableSpace(this.context);
	}
	
	/**
	 * @return TRUE if folders should be shown.
	 */
	@Override public boolean isShowingFolders() {
        // Without a license this returns false without reading the stored value.
        return !capabilities.isLicensed()
            ? false
            : this.preferences.getBoolean(this.context.getString(ResourceIds.show_folders_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultShowFolders));
	}

    /**
	 * @return TRUE if the internal folder is enabled.
	 */
	@Override public boolean isInternalFolderEnabled() {
        // This follows the same gating as isShowingFolders, but for the internal-folder key.
        return !capabilities.isLicensed()
            ? false
            : this.preferences.getBoolean(this.context.getString(ResourceIds.enable_internal_folder_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultEnableInternalFolder));
	}

	public boolean isUseFileNamePrefix() {
        // This is not license-gated; getUniqueFile reads it again on every pass of its loop.
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_file_name_prefix_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseFileNamePrefix));
	}

	/**
	 * With the prefix option on, an empty stored prefix is first replaced by the default prefix,
	 * and then the stored prefix is returned. Otherwise the base is the current local time in the
	 * year-month-day_hour-minute-second pattern, where kk gives an hour from 1 to 24.
	 */
	public String getFileNameBase() {
        String fileName;
        if(isUseFileNamePrefix()) {
            ensureFileNamePrefix();
            fileName = getFileNamePrefix();
        } else fileName = DateFormat.format("yyyy-MM-dd_kk-mm-ss", new Date()).toString();
        return fileName;
	}

    /**
     * Returns the file name prefix the user has set, without an extension.
     */
    @Override public String getFileNamePrefix() {
        return this.preferences.getString(this.context.getString(ResourceIds.file_name_prefix_key), this.context.getString(ResourceIds.defaultFileNamePrefix));
    }

    /**
     * Only an empty string counts as missing. The default prefix resource is written back so that
     * the getFileNamePrefix call that follows in getFileNameBase returns it instead of the empty
     * value.
     */
    private void ensureFileNamePrefix() {
        String fileName = getFileNamePrefix();
        if (fileName.length() == 0) {
            String defaultFileName = this.context.getString(ResourceIds.defaultFilePrefix);
            this.preferences.edit().putString(this.context.getString(ResourceIds.file_name_prefix_key), this.context.getString(ResourceIds.defaultFilePrefix)).commit();
        }
    }

    /**
     * Returns a File in the storage folder with the given extension.
     * A number is added to the name so it doesn't collide with an existing file.
     */
    @Override public File getUniqueFile(String fileExtension) {
        // Example with the prefix on, prefix Rec, extension wav and 3 media files in the folder:
        // the loop tries Rec4.wav, then Rec5.wav, and so on until a name is free. With the prefix
        // off and a base T, it tries T.wav, then T.1.wav, then T.2.wav.
        String fileNameWithoutExtension = getFileNameBase();
        File folder = getStorageDirectory();
        // The count only seeds the first number; the existence check in the loop is what avoids
        // reusing an existing name.
        int startingFileCount = MediaFiles.countMediaFiles(folder);
        int fileIncrementer = 1;
        String fileName;
        boolean isExistingFile;
        
        do {
            if (isUseFileNamePrefix())
                fileName = fileNameWithoutExtension + String.valueOf(startingFileCount + fileIncrementer) + "." + fileExtension;
            else
                fileName = fileNameWithoutExtension + (fileIncrementer > 1 ? "." + String.valueOf(fileIncrementer - 1) : "") + '.' + fileExtension;
            
            // The method returns a name that was free when checked; it does not create the file
            // itself.
            isExistingFile = new File(folder, fileName).exists();
            ++fileIncrementer;
        } while (isExistingFile);

        // mkdirs runs after the loop: if the folder did not exist, every exists() check was false
        // and the first candidate name is used.
        folder.mkdirs();
        File file = new File(folder, fileName);
        AppLog.debug("Get file for staging: " + file.toString());
        return file;
    }

    /**
     * Stages the file being recorded.
     */
    @Override public void setOutputFile(File file) {
        AppLog.debug("Staging file: " + file.toString());
        SharedPreferences.Editor editor = this.preferences.edit();
        // The absolute path is stored, so a relative File is resolved against the process working
        // directory before it is saved. The commit happens before the broadcast so that receivers
        // see the new staged path.
        editor.putString(this.context.getString(ResourceIds.staged_file_key), file.getAbsolutePath());
        editor.commit();
        Broadcasts.sendRefreshAvailableSpace(this.context);
    }

    /**
     * Returns the currently staged file for recording.
     */
    @Override public File getOutputFile() {
        String stagedFilePath = this.preferences.getString(this.context.getString(ResourceIds.staged_file_key), null);
        // This returns null when nothing is staged, which includes the state after
        // resetOutputFile.
        return stagedFilePath != null ? new File(stagedFilePath) : null;
    }

    /**
     * Unstages the current file. This simply drops the name.
     */
    @Override public void resetOutputFile() {
        AppLog.debug("Unstaging file");
        SharedPreferences.Editor editor = this.preferences.edit();
        // SharedPreferences treats putting null as removing the key, so getOutputFile afterwards
        // finds no staged path and returns null.
        editor.putString(this.context.getString(ResourceIds.staged_file_key), null);
        editor.commit();
        Broadcasts.sendRefreshAvailableSpace(this.context);
    }

	/**
	 * @return TRUE if playback may change the audio state.
	 */
    @Override
    public boolean isPlaybackAudioStateChangeAllowed() {
        // This is not license-gated; the boolean resource default applies until the key is
        // written.
        return this.preferences.getBoolean(this.context.getString(ResourceIds.playback_allow_audio_state_change_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultAllowPlaybackStateChange));
    }
	
	/**
	 * @return TRUE if an external player should be used.
	 */
    @Override
    public boolean isUsingExternalPlayer() {
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_external_player_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseExternalPlayer));
    }

	/**
	 * Disables use of an external player.
	 */
	@Override public void disableExternalPlayer() {
        // This writes false to the same key that isUsingExternalPlayer reads.
        this.preferences.edit().putBoolean(this.context.getString(ResourceIds.use_external_player_key), false).commit();
	}
	
	/**
	 * @return TRUE if audio MIME types should be used.
	 */
	@Override public boolean isUsingAudioMimeTypes() {
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_audio_mime_types_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseAudioMimeTypes));
	}
	
	/**
	 * @return TRUE if MTP should be updated.
	 */
	@Override public boolean isMtpUpdateEnabled() {
        return this.preferences.getBoolean(this.context.getString(ResourceIds.update_mtp_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUpdateMTP));
	}

	@Override public boolean isNotificationControlsEnabled() {
        // Without a license this returns false; with a license it reads the notification-controls
        // key with its boolean resource default.
        return capabilities.isLicensed()
             ? this.preferences.getBoolean(this.context.getString(ResourceIds.use_notification_controls_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseNotificationControls))
             : false;
	}

	@Override public boolean isReminderOnStopEnabled() {
        // This uses the same gating as isNotificationControlsEnabled, but for the reminder-on-stop
        // key.
        return capabilities.isLicensed()
            ? this.preferences.getBoolean(this.context.getString(ResourceIds.post_reminder_notification_on_stopped_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultReminderNotify))
            : false;
	}

	@Override public boolean isShowingServiceNotifications() {
        return this.preferences.getBoolean(this.context.getString(ResourceIds.show_service_notifications_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultShowServiceNotifications));
	}

	@Override public boolean isWaveVisualizerEnabled() {
        // This reads the wave-visualizer key that disableWaveVisualizer clears to false.
        return this.preferences.getBoolean(this.context.getString(ResourceIds.use_wave_visualizer_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseWaveVisualizer));
	}

	@Override public void disableWaveVisualizer() {
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.putBoolean(this.context.getString(ResourceIds.use_wave_visualizer_key), false);
        preferencesEditor.commit();
	}

	@Override public ScreenOrientation getScreenOrientationLock() {
        String screenOrientationLockString = this.preferences
                .getString(this.context.getString(ResourceIds.screen_orientation_lock_preference_key), this.context.getString(ResourceIds.defaultScreenOrientationLock));
        // The raw stored string is logged before matching, so an unmatched value that throws below
        // still appears in the debug log.
        AppLog.debug(screenOrientationLockString);
        ScreenOrientation screenOrientationLockValue;
        if (screenOrientationLockString.equalsIgnoreCase(this.context.getString(ResourceIds.screen_orientation_no_lock_value)))
            screenOrientationLockValue = ScreenOrientation.AUTO;
        else if (screenOrientationLockString.equalsIgnoreCase(this.context.getString(ResourceIds.screen_orientation_portrait_lock_value)))
            screenOrientationLockValue = ScreenOrientation.PORTRAIT;
        else if (screenOrientationLockString.equalsIgnoreCase(this.context.getString(ResourceIds.screen_orientation_landscape_lock_value)))
            screenOrientationLockValue = ScreenOrientation.LANDSCAPE;
        else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        return screenOrientationLockValue;
	}

	@Override public boolean isTransparentWidgetBackground() {
        // Without a license this returns false without reading the transparent-widget key.
        return capabilities.isLicensed()
            ? this.preferences.getBoolean(this.context.getString(ResourceIds.use_transparent_widget_background_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseTransparentWidgetBackground))
            : false;
	}

	/**
	 * Returns the recording wake lock set by the user.
	 * May return CPU_ONLY, SCREEN_DIM, or SCREEN_BRIGHT.
	 */
	@Override public WakeLockLevel getWakeLockLevel() {
        // An unmatched string throws; the constructor's device fixup calls this method, so on
        // matching devices a bad stored value makes construction fail.
        String wakeLockString = this.preferences.getString(this.context.getString(ResourceIds.wake_lock_preference_key), this.context.getString(ResourceIds.defaultWakeLock));
        AppLog.debug("Recording wake lock: " + wakeLockString);
        WakeLockLevel wakeLockValue;
        if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_partial_value)))
            wakeLockValue = WakeLockLevel.CPU_ONLY;
        else if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_dim_value)))
            wakeLockValue = WakeLockLevel.SCREEN_DIM;
        else if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_bright_value)))
            wakeLockValue = WakeLockLevel.SCREEN_BRIGHT;
        else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        return wakeLockValue;
	}

	@Override public void setWakeLockLevel(WakeLockLevel wakeLock) {
        String wakeLockString;
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        // A null argument makes the enum switch throw NullPointerException before the default
        // branch is reached; the default branch covers any constant that is not listed.
        switch (wakeLock) {
            case CPU_ONLY:
                wakeLockString = this.context.getString(ResourceIds.wakelock_partial_value);
                break;

            case SCREEN_DIM:
                wakeLockString = this.context.getString(ResourceIds.wakelock_dim_value);
                break;

            case SCREEN_BRIGHT:
                wakeLockString = this.context.getString(ResourceIds.wakelock_bright_value);
                break;

            default:
                throw new IllegalArgumentException("INVALID_ENUM_ERROR_MESSAGE");
        }

        preferencesEditor.putString(this.context.getString(ResourceIds.wake_lock_preference_key), wakeLockString);
        preferencesEditor.commit();
	}

	@Override public WakeLockLevel getPlaybackWakeLockLevel() {
        // This reads the playback wake lock key, which is separate from the recording key read by
        // getWakeLockLevel and has its own default resource; the mapping and the throw on an
        // unmatched value are the same.
        String wakeLockString = this.preferences.getString(this.context.getString(ResourceIds.playback_wake_lock_preference_key), this.context.getString(ResourceIds.defaultPlaybackWakeLock));
        AppLog.debug("Playback wake lock: " + wakeLockString);
        WakeLockLevel wakeLockValue;
        if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_partial_value)))
            wakeLockValue = WakeLockLevel.CPU_ONLY;
        else if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_dim_value)))
            wakeLockValue = WakeLockLevel.SCREEN_DIM;
        else if (wakeLockString.equalsIgnoreCase(this.context.getString(ResourceIds.wakelock_bright_value)))
            wakeLockValue = WakeLockLevel.SCREEN_BRIGHT;
        else throw new RuntimeException("BAD_SHARE_PREF_ERROR_MESSAGE");
        return wakeLockValue;
	}

    /**
     * This mirrors setWakeLockLevel but writes the playback key; applyPlaybackScreenOn calls it
     * during construction.
     */
    public void setPlaybackWakeLockMode(WakeLockLevel wakeLock) {
        String wakeLockString;
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        switch (wakeLock) {
            case CPU_ONLY:
                wakeLockString = this.context.getString(ResourceIds.wakelock_partial_value);
                break;

            case SCREEN_DIM:
                wakeLockString = this.context.getString(ResourceIds.wakelock_dim_value);
                break;

            case SCREEN_BRIGHT:
                wakeLockString = this.context.getString(ResourceIds.wakelock_bright_value);
                break;

            default:
                throw new IllegalArgumentException("INVALID_ENUM_ERROR_MESSAGE");
        }

        preferencesEditor.putString(this.context.getString(ResourceIds.playback_wake_lock_preference_key), wakeLockString);
        preferencesEditor.commit();
    }

    @Override public boolean isWatchdogEnabled() {
        // This is not license-gated; the value is logged on every read.
        boolean watchdog = this.preferences.getBoolean(this.context.getString(ResourceIds.use_watchdog_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseWatchdog));
        AppLog.debug("watchdog: " + watchdog);
        return watchdog;
    }

    @Override public boolean isProximityWakeLockEnabled() {
        // Only with a license is the proximity key read; both paths log the result, and the
        // unlicensed path logs false without reading the preference.
        if (capabilities.isLicensed()) {
            boolean proximitySuspensionC = this.preferences
                .getBoolean(this.context.getString(ResourceIds.use_proximity_wake_lock_key), this.context.getResources().getBoolean(BooleanResourceIds.defaultUseProximityWakeLock));
            AppLog.debug("proximity: " + proximitySuspensionC);
            return proximitySuspensionC;
        } else {
            AppLog.debug("proximity: false");
            return false;
        }
    }
}
