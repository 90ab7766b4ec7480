/*
 * Declares the contract for the recording settings that the rest of the code works through.
 * Getters and setters cover format, sample rate, channels, gain, noise gate, audio effects, storage
 * directory, staged output file, file naming, Bluetooth recording, playback and power or screen
 * options; the enable, disable and reset methods set single settings. Among the shown callers,
 * BluetoothRecorder checks isBluetoothRecordingEnabled before any Bluetooth work, and its
 * resetRecorder calls resetSampleRate, then setUsingStereo(false), then resetAudioInput, in that
 * order.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;

public interface RecordingSettings {
    AudioFormat getAudioFormat();

    int getSampleRate();

    boolean isSixteenBitPcm();

    int getGain();

    void setGain(int gain);

    SilenceMode getNoiseGateMode();

    FilterMode getEchoCancelerMode();

    FilterMode getAutomaticGainControlMode();

    FilterMode getNoiseSuppressionMode();

    int getNoiseGateLevel();

    AudioQuality getAacQuality();

    File getStorageDirectory();

    boolean isUsingAudioMimeTypes();

    boolean isShowingFolders();

    boolean isInternalFolderEnabled();

    boolean isNotificationControlsEnabled();

    String getFileNamePrefix();

    boolean isReminderOnStopEnabled();

    ScreenOrientation getScreenOrientationLock();

    boolean isTransparentWidgetBackground();

    WakeLockLevel getWakeLockLevel();

    WakeLockLevel getPlaybackWakeLockLevel();

    boolean isPlaybackAudioStateChangeAllowed();

    boolean isShowingServiceNotifications();

    boolean isWatchdogEnabled();

    boolean isWaveVisualizerEnabled();

    boolean isProximityWakeLockEnabled();

    AudioSource getAudioInput();

    void setOutputFile(File file);

    void setNoiseGateMode(SilenceMode mode);

    void setStorageDirectory(String directory);

    void setUsingStereo(boolean stereo);

    void setNoiseGateLevel(int level);

    boolean isMtpUpdateEnabled();

    /**
     * Callers that register a listener here should pass the same instance to
     * unregisterPreferenceListener when they are done with it.
     */
    void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    /**
     * BluetoothRecorder reads this as the gate for starting Bluetooth audio and for keeping it
     * open once it connects.
     */
    boolean isBluetoothRecordingEnabled();

    File getOutputFile();

    File getUniqueFile(String extension);

    void setWakeLockLevel(WakeLockLevel wakeLockLevel);

    boolean isUsingExternalPlayer();

    void setEchoCancelerMode(FilterMode filterMode);

    void setNoiseSuppressionMode(FilterMode filterMode);

    void setAutomaticGainControlMode(FilterMode filterMode);

    boolean isUsingStereo();

    void enableBluetoothRecording();

    void disableBluetoothRecording();

    void disableWaveVisualizer();

    void resetAudioInput();

    void resetSampleRate();

    void disableExternalPlayer();

    void resetOutputFile();
}
