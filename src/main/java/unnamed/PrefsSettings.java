/*
 * Implements AppSettings on the default SharedPreferences. Keys are resolved from string resources
 * on every call, and several flags take their defaults from boolean resources. Most members are a
 * getter and setter pair for a one-time flag. The rest derive decisions from stored counters and
 * timestamps: whether to show ads, a rate request or an upgrade request. Every write uses
 * commit(), which writes synchronously; its boolean result is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

public class PrefsSettings implements AppSettings {
    /**
     * Resolved once when the class initializes and shared by every instance.
     */
    private static final File storageRoot = Environment.getExternalStorageDirectory();
    private final Context context;
    private final SharedPreferences prefs;

    public PrefsSettings(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public File getStorageRoot() {
        return storageRoot;
    }

    @Override
    public File getRecordingsFolder() {
        // The folder name comes from a string resource and sits directly under storageRoot;
        // createNoMediaDir runs on every lookup before the folder is returned.
        final String folderName = context.getString(ResourceIds.defaultSavedRecordingsFolder);
        final File folder = new File(storageRoot, folderName);
        MediaFiles.createNoMediaDir(folder);

        return folder;
    }

    @Override
    public boolean shouldShowAds(boolean isPremiumEnabled) {
        // Premium returns early, without reading or writing the stored decision.
        if (isPremiumEnabled) {
            return false;
        }

        String prefResult = prefs.getString(context.getString(ResourceIds.should_show_ads_key), null);

        // With no stored decision yet, the code scans has_shown_welcome_0 through
        // has_shown_welcome_33 (34 keys). If any of them is set, "false" is stored, otherwise
        // "true". Because the result is stored, the scan runs only once.
        if (prefResult == null) {
            boolean foundPreviousWelcomeScreen = false;
            for (int i = 0; i <= 33; i++) {
                if (prefs.getBoolean("has_shown_welcome_" + i, false)) {
                    foundPreviousWelcomeScreen = true;
                    break;
                }
            }
            
            prefResult = String.valueOf(!foundPreviousWelcomeScreen);

            AppLog.debug("Saving should_show_ads_key = " + prefResult);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(context.getString(ResourceIds.should_show_ads_key), prefResult);
            editor.commit();
        }

        // Only the exact string "false" turns ads off; "true" or any other stored text yields
        // true.
        final boolean shouldShowAds = prefResult.equals(String.valueOf(false)) ? false : true;
        AppLog.debug("ShouldShowAds(): returning " + shouldShowAds);
        return shouldShowAds;
    }

    public int getRecordingCount() {
        return prefs.getInt(context.getString(ResourceIds.num_recordings_key), 0);
    }

    @Override
    public void incrementRecordingCount() {
        // Read, increment, write: with nothing stored, the first call stores 1.
        int numRecordings = prefs.getInt(context.getString(ResourceIds.num_recordings_key), 0);
        numRecordings++;

        prefs.edit()
                .putInt(context.getString(ResourceIds.num_recordings_key), numRecordings)
                .commit();
    }

    @Override
    public void setPoweredOffWhileRecording() {
        prefs.edit().putBoolean(context.getString(ResourceIds.powered_off_while_recording_key), true).commit();
    }

    @Override
    public boolean consumePoweredOffWhileRecording() {
        // A one-shot flag: it returns true once after setPoweredOffWhileRecording and clears
        // itself, so a second call returns false. Nothing is written when it is already false.
        final boolean result = prefs.getBoolean(context.getString(ResourceIds.powered_off_while_recording_key), false);

        if (result) {
            prefs.edit().putBoolean(context.getString(ResourceIds.powered_off_while_recording_key), false).commit();
        }

        return result;
    }

    @Override
    public boolean hasAcceptedEula() {
        // When no value is stored, the answer comes from a boolean resource rather than a fixed
        // false.
        return prefs.getBoolean(context.getString(ResourceIds.has_accepted_eula_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasAcceptedEula));
    }

    @Override
    public void setAcceptedEula() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(ResourceIds.has_accepted_eula_key), true);
        editor.commit();
    }

    @Override
    public boolean shouldShowRateRequest() {
        if (isRateRequestShown()) {
            return false;
        }

        final int numRecordings = getRecordingCount();
        // The value -1 marks that no first check has been recorded yet.
        long firstCheckForRateRequestDate = prefs.getLong(
                context.getString(ResourceIds.first_check_for_rate_request_date_key), -1);

        // The clock starts at the first check, not at install, so that call stores the current
        // time and then returns false because no time has elapsed.
        if (firstCheckForRateRequestDate == -1) {
            firstCheckForRateRequestDate = System.currentTimeMillis();
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(context.getString(ResourceIds.first_check_for_rate_request_date_key), firstCheckForRateRequestDate);
            editor.commit();
        }

        // Both conditions must hold: at least 7 recordings and more than 259,200,000 ms (3 days)
        // since the first check. For example, 7 recordings on day 4 returns true, while 20
        // recordings on day 2 returns false.
        return ( numRecordings >= 7 && System.currentTimeMillis() - firstCheckForRateRequestDate > 3 * 24 * 60 * 60 * 1000);
    }

    @Override
    public void setRateRequestShown() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(ResourceIds.has_shown_rate_request_key), true);
        editor.commit();
    }

    /**
     * Public but not part of AppSettings, like getRecordingCount and isUpgradeRequestShown, so
     * callers need the concrete type.
     */
    public boolean isRateRequestShown() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_rate_request_key), false);
    }

    @Override
    public void resetRateRequest() {
        // The second write stores now plus 14 days minus 3 days, i.e. 950,400,000 ms ahead, as the
        // first-check date. Since shouldShowRateRequest needs more than 3 days elapsed, the prompt
        // can return 14 days after the reset, provided the count is still at least 7.
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_rate_request_key), false).commit();

        // Set date to the future.
        prefs.edit().putLong(context.getString(ResourceIds.first_check_for_rate_request_date_key),
                System.currentTimeMillis() + 14 * 24 * 60 * 60 * 1000 - 3 * 24 * 60 * 60 * 1000).commit();
    }

    @Override
    public boolean hasShownPlaybackMessage() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_playback_message_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownPlaybackMessage));
    }

    @Override
    public void setPlaybackMessageShown() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(ResourceIds.has_shown_playback_message_key), true);
        editor.commit();
    }

    @Override
    public boolean shouldShowUpgradeRequest(boolean isPremiumEnabled) {
        // Premium, or an already shown request, ends the check before any timestamp is recorded.
        if (isPremiumEnabled || isUpgradeRequestShown()) {
            return false;
        }

        long firstCheckForUpgradeRequestDate = prefs.getLong(
                context.getString(ResourceIds.first_check_for_upgrade_request_date_key), -1);

        if (firstCheckForUpgradeRequestDate == -1) {
            firstCheckForUpgradeRequestDate = System.currentTimeMillis();
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(context.getString(ResourceIds.first_check_for_upgrade_request_date_key), firstCheckForUpgradeRequestDate);
            editor.commit();
        }

        // Eligible once more than 1,296,000,000 ms (15 days) have passed since the first check;
        // unlike the rate request, no recording count is needed.
        return ( System.currentTimeMillis() - firstCheckForUpgradeRequestDate > 15 * 24 * 60 * 60 * 1000);
    }

    @Override
    public void setUpgradeRequestShown() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(ResourceIds.has_shown_upgrade_request_key), true);
        editor.commit();
    }

    public boolean isUpgradeRequestShown() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_upgrade_request_key), false);
    }

    @Override
    public boolean hasShownDropNoiseWarning() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_drop_noise_warning_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownDropNoiseWarning));
    }

    @Override
    public void setDropNoiseWarningShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_drop_noise_warning_key), true).commit();
    }

    @Override
    public boolean hasShownAudioInputWarning() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_audio_input_warning_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownAudioInputWarning));
    }

    @Override
    public void setAudioInputWarningShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_audio_input_warning_key), true).commit();
    }

    @Override
    public boolean hasShownStereoWarning() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_stereo_warning_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownStereoWarning));
    }

    @Override
    public void setStereoWarningShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_stereo_warning_key), true).commit();
    }

    @Override
    public boolean hasShownChangelogUpdate() {
        // The default here is a literal false, not a resource.
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_changelog_update), false);
    }

    @Override
    public void setChangelogUpdateShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_changelog_update), true).commit();
    }

    @Override
    public boolean hasShownAacPauseWarning() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_pause_not_supported_aac_message_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownPauseNotSupportedAacMessage));
    }

    @Override
    public void setAacPauseWarningShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_pause_not_supported_aac_message_key), true).commit();
    }

    @Override
    public boolean hasShownAmrPauseWarning() {
        return prefs.getBoolean(context.getString(ResourceIds.has_shown_pause_not_supported_amr_message_key),
                context.getResources().getBoolean(BooleanResourceIds.defaultHasShownPauseNotSupportedAmrMessage));
    }

    /**
     * As with the other warning flags, once this is set true nothing in this class clears it
     * again.
     */
    @Override
    public void setAmrPauseWarningShown() {
        prefs.edit().putBoolean(context.getString(ResourceIds.has_shown_pause_not_supported_amr_message_key), true).commit();
    }
}
