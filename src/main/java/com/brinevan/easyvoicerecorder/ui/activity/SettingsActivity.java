/*
 * Settings screen over the default SharedPreferences. A licensed user gets the full screen; an
 * unlicensed one the locked screen, whose pro-only entries explain themselves and lead to the pro
 * pitch. RecorderController is its presenter: this activity is the RecorderView and reports
 * preference changes and clicks to it.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.brinevan.easyvoicerecorder.application.ApplicationComponent;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.view.RecorderView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayResourceIds;
import unnamed.OrientationController;
import unnamed.RecorderController;
import unnamed.RecordingInfoFactory;
import unnamed.ResourceIds;
import unnamed.SettingsLayoutIds;

/**
 * The layout is chosen once in onCreate from the licence state, but onPreferenceClick reads the
 * licence again on every tap. Every preference's click goes through onPreferenceClick, while
 * changes to stored values reach onSharedPreferenceChanged only between onResume and onPause.
 * Deprecation warnings are suppressed because the framework's PreferenceActivity methods used
 * here, such as addPreferencesFromResource and findPreference, are deprecated.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends SherlockPreferenceActivity implements RecorderView,
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Set at the end of onCreate and used by the lifecycle and click methods. onStart, which uses
     * it first, always runs after onCreate, so it is already set by then.
     */
    private RecorderController presenter;
    /**
     * Maps each pro-only preference key, as its resolved string, to the string resource id of its
     * explanation. It is filled in onCreate and read in onPreferenceClick, so a key only matters
     * when a preference with that key is clicked.
     */
    private final Map<String, Integer> lockedMessages = new HashMap<String, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ApplicationComponent component = ((BaseApplication) getApplication()).getComponent();
        final boolean licensed = component.getLicenseChecker().isLicensed();
        // The licence is read once here, so a licence change after the screen is created shows up
        // only when the activity is created again.
        addPreferencesFromResource(licensed ? SettingsLayoutIds.settings : SettingsLayoutIds.locked_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The keys are registered on both layouts. On the licensed screen they are never treated
        // as locked, because onPreferenceClick also requires the user to be unlicensed.
        lock(ResourceIds.use_stereo_key, ResourceIds.stereoLockedMessage);
        lock(ResourceIds.input_preference_key, ResourceIds.soundInputLockedMessage);
        lock(ResourceIds.input_tuning_preference_key, ResourceIds.soundInputTuningLockedMessage);
        lock(ResourceIds.use_bluetooth_key, ResourceIds.bluetoothLockedMessage);
        lock(ResourceIds.screen_orientation_lock_preference_key, ResourceIds.defaultScreenOrientationLockedMessage);
        lock(ResourceIds.show_folders_key, ResourceIds.showFoldersLockedMessage);
        lock(ResourceIds.saved_recordings_folder_key, ResourceIds.homeFolderLockedMessage);
        lock(ResourceIds.use_notification_controls_key, ResourceIds.statusBarControlsLockedMessage);
        lock(ResourceIds.post_reminder_notification_on_stopped_key, ResourceIds.reminderLockedMessage);
        lock(ResourceIds.use_proximity_wake_lock_key, ResourceIds.proximitySensorLockedMessage);
        lock(ResourceIds.clear_pinned_items_key, ResourceIds.clearAlPinsLockedMessage);
        // This must run after addPreferencesFromResource, since it only reaches preferences that
        // are already on the screen; the recursion covers nested categories and sub-screens.
        listenForClicks(getPreferenceScreen());

        // The presenter receives this activity twice, followed by components from the application
        // and helpers built for this activity and its resources.
        presenter = new RecorderController(this, this, component.getLicenseChecker(), component.getAppSettings(),
                component.getNotifier(), component.getFileOperations(), component.getRecordingSettings(),
                component.getAdViewProvider().createSessionHandler(this), component.getAnalyticsTracker(),
                new OrientationController(this), new RecordingInfoFactory(getResources(), component.getRecordingSettings()));
    }

    /**
     * The key is stored by its string, not its resource id, because Preference.getKey returns the
     * string. For example, use_stereo_key's string maps to stereoLockedMessage.
     */
    private void lock(int keyId, int messageId) {
        lockedMessages.put(getString(keyId), messageId);
    }

    /**
     * Depth-first walk: each group gets the listener itself and then passes it to all of its
     * children.
     */
    private void listenForClicks(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            final Preference preference = group.getPreference(i);
            preference.setOnPreferenceClickListener(this);
            if (preference instanceof PreferenceGroup) {
                listenForClicks((PreferenceGroup) preference);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session started here is ended by stopSession in onStop, so the two calls are paired
        // once per visible period.
        presenter.startSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Registered on resume and removed on pause, so this screen only reacts to value changes
        // while it is in the foreground.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stopSession();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow just finishes, returning to whichever screen is under this
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final String key = preference.getKey();
        // The licence is read again at click time, so a locked key stays clickable as normal once
        // the user becomes licensed, even on the locked layout.
        final boolean locked = lockedMessages.containsKey(key)
                && !((BaseApplication) getApplication()).getComponent().getLicenseChecker().isLicensed();
        // A locked entry shows its explanation with an Upgrade button that opens the pro pitch.
        // Returning true marks the click as handled, so the framework does not go on to its own
        // tree-click handling or to any intent attached to the preference.
        if (locked) {
            new AlertDialog.Builder(this)
                    .setTitle(preference.getTitle())
                    .setMessage(lockedMessages.get(key))
                    .setPositiveButton(ResourceIds.upgrade, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.openProPitch();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        } else if (getString(ResourceIds.upgrade_key).equals(key)) {
            presenter.openProPitch();
            return true;
        } else if (getString(ResourceIds.use_bluetooth_key).equals(key)) {
            startActivity(new Intent(this, BluetoothConfigActivity.class));
            return true;
        } else if (getString(ResourceIds.clear_pinned_items_key).equals(key)) {
            presenter.clearPins();
            return true;
        }
        // Returning false for every other key leaves the click to the framework's normal
        // preference handling.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Order of presenter calls: a change to the encoder, AAC quality or 16-bit key calls
        // onFormatChanged and then onEncodingChanged. The sample rate calls onSampleRateChanged
        // and then onEncodingChanged. The input key calls onAudioInputChanged and then
        // onAudioSourceChanged, and input tuning calls only onAudioSourceChanged.
        if (key.equals(getString(ResourceIds.encoder_preference_key)) || key.equals(getString(ResourceIds.aac_quality_preference_key))
                || key.equals(getString(ResourceIds.use_sixteen_bit_pcm_key))) {
            presenter.onFormatChanged();
            presenter.onEncodingChanged();
        } else if (key.equals(getString(ResourceIds.wave_sample_rate_key))) {
            presenter.onSampleRateChanged();
            presenter.onEncodingChanged();
        } else if (key.equals(getString(ResourceIds.use_stereo_key))) {
            presenter.onStereoChanged();
        } else if (key.equals(getString(ResourceIds.input_preference_key))) {
            presenter.onAudioInputChanged();
            presenter.onAudioSourceChanged();
        } else if (key.equals(getString(ResourceIds.input_tuning_preference_key))) {
            presenter.onAudioSourceChanged();
        } else if (key.equals(getString(ResourceIds.screen_orientation_lock_preference_key))) {
            presenter.onOrientationLockChanged();
        } else if (key.equals(getString(ResourceIds.use_notification_controls_key))) {
            presenter.updateWidgetNotifications();
        } else if (key.equals(getString(ResourceIds.use_transparent_widget_background_key))) {
            presenter.showTransparentWidgetToast();
            // Besides the toast, RecorderService is started with the WIDGET_REQUESTS_UPDATE_VIEWS
            // action so the widget redraws with the new background setting.
            startService(new Intent(this, RecorderService.class).setAction("WIDGET_REQUESTS_UPDATE_VIEWS"));
        } else if (key.equals(getString(ResourceIds.use_external_player_key))) {
            presenter.stopPlaybackService();
        } else if (key.equals(getString(ResourceIds.show_service_notifications_key))) {
            presenter.onServiceNotificationsChanged();
        } else if (key.equals(getString(ResourceIds.file_name_prefix_key)) || key.equals(getString(ResourceIds.use_file_name_prefix_key))) {
            presenter.onFileNamePrefixChanged();
        } else if (key.equals(getString(ResourceIds.saved_recordings_folder_key))) {
            presenter.onOutputPathChanged();
        }
        // Runs for every changed key, including keys that no branch above matches, so list
        // summaries always show the stored values.
        refreshSettingsSummary();
    }

    /**
     * Returns null when the key's preference is not in the loaded layout, for example an entry
     * missing from the locked layout, so every caller checks for null.
     */
    private Preference find(int keyId) {
        return findPreference(getString(keyId));
    }

    private void remove(int keyId) {
        final Preference preference = find(keyId);
        if (preference != null) {
            removeFrom(getPreferenceScreen(), preference);
        }
    }

    /**
     * PreferenceGroup.removePreference only removes direct children, so on a miss the search
     * descends into each nested group and stops at the first successful removal. A preference
     * inside a category is not a child of the screen, so removing it from the screen fails, and
     * the loop then removes it from that category. It returns false if no group holds the
     * preference.
     */
    private static boolean removeFrom(PreferenceGroup group, Preference preference) {
        if (group.removePreference(preference)) {
            return true;
        }
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            if (group.getPreference(i) instanceof PreferenceGroup
                    && removeFrom((PreferenceGroup) group.getPreference(i), preference)) {
                return true;
            }
        }
        return false;
    }

    private void enable(int keyId, boolean enabled) {
        final Preference preference = find(keyId);
        if (preference != null) {
            preference.setEnabled(enabled);
        }
    }

    private void summary(int keyId, CharSequence text) {
        final Preference preference = find(keyId);
        if (preference != null) {
            preference.setSummary(text);
        }
    }

    /**
     * A warning dialog whose OK button just closes it, with no other action.
     */
    private void warn(int messageId) {
        new AlertDialog.Builder(this).setTitle(ResourceIds.warning).setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Sets each ListPreference's summary to the label of its current value. A list whose value
     * matches no entry (getEntry returns null) keeps its previous summary, and nested groups are
     * handled recursively.
     */
    private void summarizeLists(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            final Preference preference = group.getPreference(i);
            if (preference instanceof ListPreference && ((ListPreference) preference).getEntry() != null) {
                preference.setSummary(((ListPreference) preference).getEntry());
            } else if (preference instanceof PreferenceGroup) {
                summarizeLists((PreferenceGroup) preference);
            }
        }
    }

    @Override
    public void disableVoiceOptions() {
        enable(ResourceIds.input_tuning_preference_key, false);
        summary(ResourceIds.input_tuning_preference_key, getString(ResourceIds.inputTuningPreferenceDisabledSummary));
    }

    @Override
    public void enableVoiceOptions() {
        enable(ResourceIds.input_tuning_preference_key, true);
    }

    @Override
    public void hideAacOptions() {
        // The AAC quality entry is disabled here, not removed; showAacOptions and
        // resetFormatOptions enable it again.
        enable(ResourceIds.aac_quality_preference_key, false);
    }

    @Override
    public void hideAudioEffects() {
        hideNoiseSuppressor();
        hideEchoCanceler();
        hideAutomaticGainControl();
    }

    @Override
    public void hideAudioInputOption() {
        // The tuning entry is removed together with the input entry.
        remove(ResourceIds.input_preference_key);
        remove(ResourceIds.input_tuning_preference_key);
    }

    @Override
    public void hideAutomaticGainControl() {
        remove(ResourceIds.jellybean_agc_key);
    }

    @Override
    public void hideBluetoothOption() {
        remove(ResourceIds.use_bluetooth_key);
    }

    @Override
    public void hideEchoCanceler() {
        remove(ResourceIds.jellybean_acoustic_echo_canceler_key);
    }

    @Override
    public void hideEncoderOptions() {
        final Preference encoder = find(ResourceIds.encoder_preference_key);
        // The instanceof test is also false when the encoder preference is missing; in that case
        // the entries are not swapped, but the AAC quality entry is still removed below.
        if (encoder instanceof ListPreference) {
            ((ListPreference) encoder).setEntries(ArrayResourceIds.EncoderPreferenceEntriesWithoutAac);
            ((ListPreference) encoder).setEntryValues(ArrayResourceIds.EncoderPreferenceValuesWithoutAac);
        }
        remove(ResourceIds.aac_quality_preference_key);
    }

    @Override
    public void hideFileSizeOption() {
        remove(ResourceIds.update_mtp_key);
    }

    @Override
    public void hideHeadsetOption() {
        remove(ResourceIds.playback_allow_audio_state_change_key);
    }

    @Override
    public void hideNoiseSuppressor() {
        remove(ResourceIds.jellybean_noise_suppression_key);
    }

    @Override
    public void hideProximityOption() {
        remove(ResourceIds.use_proximity_wake_lock_key);
    }

    @Override
    public void hideSampleRateOptions() {
        enable(ResourceIds.wave_sample_rate_key, false);
    }

    @Override
    public void hideSilenceOptions() {
    }

    @Override
    public void hideWaveOptions() {
        // Only the 16-bit entry is disabled; the sample rate entry stays enabled and gets an
        // explanatory summary instead.
        enable(ResourceIds.use_sixteen_bit_pcm_key, false);
        summary(ResourceIds.wave_sample_rate_key, getString(ResourceIds.waveScreenDisabledSummary));
    }

    @Override
    public void refreshRecordingHeader() {
        // This and the update and show methods below that call summarizeLists redo every list
        // summary on the screen, not just one section.
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void refreshSettingsSummary() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void resetFormatOptions() {
        // Enables all three format entries again; entries that were removed by the hide methods do
        // not come back.
        enable(ResourceIds.aac_quality_preference_key, true);
        enable(ResourceIds.wave_sample_rate_key, true);
        enable(ResourceIds.use_sixteen_bit_pcm_key, true);
    }

    @Override
    public void showAacOptions() {
        enable(ResourceIds.aac_quality_preference_key, true);
    }

    @Override
    public void showAudioInputWarning() {
        warn(ResourceIds.audioInputWarning);
    }

    @Override
    public void showNoiseGateLevelLabel(int value) {
    }

    @Override
    public void showDropNoiseWarning() {
        warn(ResourceIds.dropSilenceWarning);
    }

    @Override
    public void showFileName(String text) {
        // The file name text is shown as the summary of the file name prefix entry.
        summary(ResourceIds.file_name_prefix_key, text);
    }

    @Override
    public void showServiceNotificationsWarning() {
        warn(ResourceIds.showServiceNotificationsWarning);
    }

    @Override
    public void showLicensedOptions() {
    }

    @Override
    public void showPauseWarning() {
        warn(ResourceIds.pauseNotSupported);
    }

    @Override
    public void showGainLabel(int value) {
    }

    @Override
    public void showRecordingOptions() {
    }

    @Override
    public void showBluetoothDisabled() {
        warn(ResourceIds.bluetoothDisabledWarning);
    }

    @Override
    public void showRecordingTime(String text) {
        // The recording time text is shown as the summary of the data rate entry.
        summary(ResourceIds.data_rate_key, text);
    }

    @Override
    public void showSampleRateOptions() {
        enable(ResourceIds.wave_sample_rate_key, true);
    }

    @Override
    public void showSilenceOptions() {
    }

    @Override
    public void showStereoWarning() {
        warn(ResourceIds.stereoWarning);
    }

    @Override
    public void showStorageDirectory(String text) {
        // The storage directory text is shown as the summary of the saved recordings folder entry.
        summary(ResourceIds.saved_recordings_folder_key, text);
    }

    @Override
    public void showUnlicensedOptions() {
    }

    @Override
    public void showWaveOptions() {
        enable(ResourceIds.use_sixteen_bit_pcm_key, true);
    }

    @Override
    public void showWaveSampleRates() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void updateAmrOptions() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void updateAudioEffects() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void updateEncoderOptions() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void updateInputOptions() {
        summarizeLists(getPreferenceScreen());
    }

    @Override
    public void updateMonitoringOption() {
        summarizeLists(getPreferenceScreen());
    }
}
