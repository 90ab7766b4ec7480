/*
 * Contract for persisted app settings: storage locations, one-time flags for dialogs and warnings,
 * and decisions about ads and rate and upgrade prompts. In PrefsSettings, the methods taking
 * isPremiumEnabled return false whenever it is true.
 */
package unnamed;

import java.io.File;

public interface AppSettings {
    File getStorageRoot();

    boolean shouldShowAds(boolean isPremiumEnabled);

    File getRecordingsFolder();

    boolean shouldShowUpgradeRequest(boolean isPremiumEnabled);

    void incrementRecordingCount();

    void setPoweredOffWhileRecording();

    /**
     * Reads and clears the flag set by setPoweredOffWhileRecording; AppNotifier calls it once from
     * its constructor.
     */
    boolean consumePoweredOffWhileRecording();

    boolean hasAcceptedEula();

    void setAcceptedEula();

    boolean shouldShowRateRequest();

    void setRateRequestShown();

    void resetRateRequest();

    boolean hasShownPlaybackMessage();

    void setPlaybackMessageShown();


    void setUpgradeRequestShown();

    boolean hasShownChangelogUpdate();

    void setChangelogUpdateShown();

    boolean hasShownAmrPauseWarning();

    void setAmrPauseWarningShown();

    boolean hasShownAacPauseWarning();

    void setAacPauseWarningShown();

    boolean hasShownDropNoiseWarning();

    void setDropNoiseWarningShown();

    boolean hasShownAudioInputWarning();

    void setAudioInputWarningShown();

    boolean hasShownStereoWarning();

    void setStereoWarningShown();
}
