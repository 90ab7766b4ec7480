/*
 * Declares the contract for recording settings and recording lifecycle control that the rest of
 * the code works through. Getters and setters cover format, sample rate, channels, storage
 * directory, file naming, Bluetooth microphone use and power or screen options. Lifecycle methods
 * start, stop, cancel, discard and reset a recording. Among the shown callers, BluetoothRecorder
 * checks isRecordingActive before any Bluetooth work, and its resetRecorder calls cancelRecording,
 * then setUsingBluetoothMic(false), then discardRecording, in that order.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;

public interface RecordingSettings {
    AudioFormat getAudioFormat();

    int getSampleRate();

    boolean isMonoRecording();

    int getChannelCount();

    void setChannelCount(int channelCount);

    SilenceMode getInputSource();

    FilterMode getRecordingConfig();

    FilterMode getPendingConfig();

    FilterMode getActiveConfig();

    int getBitRate();

    AudioQuality getQuality();

    File getStorageDirectory();

    boolean isBluetoothScoEnabled();

    boolean isNoiseSuppressed();

    boolean isAutoSaveEnabled();

    boolean isAutoGainEnabled();

    String getFileName();

    boolean isHighQualityEnabled();

    ScreenOrientation getServiceState();

    boolean isKeepScreenOn();

    WakeLockLevel getWakeLockLevel();

    WakeLockLevel getPowerMode();

    boolean isPreviewEnabled();

    boolean isScreenOnWhileRecording();

    boolean isWidgetEnabled();

    boolean isNotificationEnabled();

    boolean isTrailingSilenceTrimmed();

    AudioSource getSettings();

    void setStorageDirectory(File directory);

    void setInputSource(SilenceMode inputSource);

    void setFileName(String fileName);

    void setUsingBluetoothMic(boolean usingBluetoothMic);

    void setNoiseGateLevel(int level);

    boolean isStereoRecording();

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
    boolean isRecordingActive();

    File getOutputFile();

    File getFileForName(String name);

    void setWakeLockLevel(WakeLockLevel wakeLockLevel);

    boolean isUsingBluetoothMic();

    void setRecordingConfig(FilterMode filterMode);

    void setActiveConfig(FilterMode filterMode);

    void setPendingConfig(FilterMode filterMode);

    boolean isPaused();

    void startRecording();

    void stopRecording();

    void stopRecordingTimer();

    void discardRecording();

    void cancelRecording();

    void resetRecording();

    void resetOutputFile();
}
