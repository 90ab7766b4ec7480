/*
 * What the recording settings presenter (unnamed.RecorderController) shows or hides on its screen.
 */
package com.brinevan.easyvoicerecorder.ui.view;

/**
 * The display half of the recording settings screen, driven entirely by a presenter. Its calls
 * fall into groups: show, hide or update option groups; enable or disable the voice options;
 * refresh the header and settings summary; raise warnings; and display values the presenter has
 * already formatted, such as the file name, storage directory and recording time.
 */
public interface RecorderView {
    /**
     * Paired with enableVoiceOptions, so the voice options can be switched on and off as a group
     * rather than hidden.
     */
    void disableVoiceOptions();

    void enableVoiceOptions();

    void hideAacOptions();

    void hideAudioEffects();

    void hideAudioInputOption();

    void hideAutomaticGainControl();

    void hideBluetoothOption();

    void hideEchoCanceler();

    void hideEncoderOptions();

    void hideFileSizeOption();

    void hideHeadsetOption();

    void hideNoiseSuppressor();

    void hideProximityOption();

    void hideSampleRateOptions();

    void hideSilenceOptions();

    void hideWaveOptions();

    void refreshRecordingHeader();

    void refreshSettingsSummary();

    void resetFormatOptions();

    void showAacOptions();

    void showAudioInputWarning();

    /**
     * The value is the level to print as given; the view does no conversion of its own.
     */
    void showNoiseGateLevelLabel(int value);

    void showDropNoiseWarning();

    void showFileName(String text);

    void showServiceNotificationsWarning();

    void showLicensedOptions();

    void showPauseWarning();

    /**
     * Takes the gain level as given, like the noise gate label above.
     */
    void showGainLabel(int value);

    void showRecordingOptions();

    void showBluetoothDisabled();

    void showRecordingTime(String text);

    void showSampleRateOptions();

    void showSilenceOptions();

    void showStereoWarning();

    void showStorageDirectory(String text);

    void showUnlicensedOptions();

    void showWaveOptions();

    void showWaveSampleRates();

    void updateAmrOptions();

    void updateAudioEffects();

    void updateEncoderOptions();

    void updateInputOptions();

    void updateMonitoringOption();
}
