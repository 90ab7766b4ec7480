/*
 * Drives the recorder settings screen: onResume reads the license state, device capabilities
 * (encoders, audio effects, audio input, Bluetooth, headset, proximity sensor) and the current
 * recording settings, and pushes them into the view by showing, hiding or refreshing option
 * groups. Callbacks for single changes (encoding, stereo, audio input, orientation lock, file name
 * prefix and so on) rerun only the matching update step. The stopped field is set by
 * updateRecordingButtons and gates the licensed-only steps, so it must run before
 * updateStatusViews and updateFormatViews. Several callbacks end in disableBluetoothIfUnsuited, and
 * each one-time warning is marked in AppSettings right after it is shown.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

public class RecorderController extends RecordingPresenterBase {

    /**
     * Package-visible so StatusRefreshTask can reach the view from its deferred run.
     */
    final com.brinevan.easyvoicerecorder.ui.view.RecorderView view;

    private final Notifier notifier;
    private final LicenseChecker licenseChecker;
    private final RecordingInfoFactory recordingInfoFactory;
    private final AppSettings settings;
    private final FileOperations pinStore;
    private final Context context;
    private final AnalyticsTracker analytics;
    private final OrientationController monitor;
    
	/**
	 * Package-visible for the same reason; StatusRefreshTask reads its silence mode.
	 */
	final RecordingSettings recording;
    /**
     * True when the last license check failed; false until the first onResume, so licensed-only
     * steps run if a callback arrives before it.
     */
    private boolean stopped;

    public RecorderController(final Context context, final com.brinevan.easyvoicerecorder.ui.view.RecorderView view, final LicenseChecker licenseChecker,
                              final AppSettings settings, final Notifier notifier, final FileOperations pinStore, final RecordingSettings recording,
                              final AnalyticsSessionHandler analyticsSessionHandler, final AnalyticsTracker analytics, final OrientationController monitor, final RecordingInfoFactory recordingInfoFactory) {
        super(licenseChecker, recording, analyticsSessionHandler, monitor);


        this.context = context;
        this.view = view;
        this.licenseChecker = licenseChecker;
        this.settings = settings;
        this.notifier = notifier;
        this.pinStore = pinStore;
        this.recording = recording;
        this.analytics = analytics;
        this.monitor = monitor;
        this.recordingInfoFactory = recordingInfoFactory;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs first because it sets stopped, which updateStatusViews and updateFormatViews read
        // later in this sequence.
        updateRecordingButtons();
        updateMicViews();
        updateRecordingOptions();
        updateStorageViews();
        updateFormatWarning();
        updateStorageAccess();
        updateWidgetViews();
        updateHeader();
        updateStatusViews();
        updateFormatViews();
    }

    /**
     * Recomputes stopped on every resume, so a license gained or lost while paused shows on
     * return.
     */
    private void updateRecordingButtons() {
        stopped = !licenseChecker.isLicensed();

        if (stopped) {
            view.showUnlicensedOptions();
        } else {
            view.showLicensedOptions();
        }
    }

    private void updateMicViews() {
        if (!AudioEncoderSettings.isSupported()) {
            view.hideEncoderOptions();
        } else {
            view.updateEncoderOptions();
        }
    }

    /**
     * When at least one effect exists, each missing effect is hidden on its own before the group
     * is refreshed; when none exists, the whole group is hidden and the single checks are skipped.
     */
    private void updateRecordingOptions() {
        if (!AudioEffectSupport.isAnyEffectAvailable()) {
            view.hideAudioEffects();
        } else {
            if (!AudioEffectSupport.isNoiseSuppressorAvailable()) {
                view.hideNoiseSuppressor();
            }

            if (!AudioEffectSupport.isAcousticEchoCancelerAvailable()) {
                view.hideEchoCanceler();
            }

            if (!AudioEffectSupport.isAutomaticGainControlAvailable()) {
                view.hideAutomaticGainControl();
            }

            view.updateAudioEffects();
        }
    }

    private void updateStorageViews() {
        if (!AudioInputChecker.hasAudioInput(context)) {
            view.hideAudioInputOption();
        }
    }

    private void updateFormatWarning() {
        if (!BluetoothUtils.isBluetoothSupported()) {
            view.hideBluetoothOption();
        }
    }

    private void updateStorageAccess() {
        if (!HeadsetChecker.hasHeadset(context)) {
            view.hideHeadsetOption();
        }
    }

    private void updateWidgetViews() {
        if (!ProximitySensorChecker.hasProximitySensor(context)) {
            view.hideProximityOption();
        }
    }

    /**
     * Refreshes the elapsed time and header, then the file name and the settings summary.
     */
    private void updateHeader() {
        updateTimeDisplay();
        view.refreshRecordingHeader();
        updateFileName();
        view.refreshSettingsSummary();
    }

    private void updateTimeDisplay() {
        final RecordingInfo recordingInfo = recordingInfoFactory.createRecordingInfo();
        view.showRecordingTime(recordingInfo.getDataRateDescription());
    }

    /**
     * Skipped entirely for an unlicensed user, leaving those options in whatever state the view
     * holds.
     */
    private void updateStatusViews() {
        if (!stopped) {
            updateSizeWarning();
            view.showRecordingOptions();
            updateInputViews();
            updateGainLabel();
            updateNoiseGateViews();
            view.updateMonitoringOption();
            updateOutputPath();
        }
    }

    private void updateOutputPath() {
        view.showStorageDirectory(recording.getStorageDirectory().getAbsolutePath());
    }

    private void updateSizeWarning() {
        if (!ApiCompat.isAtLeastHoneycomb()) {
            view.hideFileSizeOption();
        }
    }

    private void updateInputViews() {
        final AudioSource inputSource = recording.getAudioInput();

        // Voice options are enabled only for MIC, VOICE_COMMUNICATIONS and VOICE_RECOGNITION; any
        // other source, including a null one, disables them.
        if (inputSource != AudioSource.MIC && inputSource != AudioSource.VOICE_COMMUNICATIONS && inputSource != AudioSource.VOICE_RECOGNITION) {
            view.disableVoiceOptions();
        } else {
            view.enableVoiceOptions();
        }

        view.updateInputOptions();
    }

    /**
     * All format-specific groups are reset and hidden first, so only the current format's options
     * stay visible; switching on a null format throws NullPointerException.
     */
    private void updateFormatViews() {
        final AudioFormat format = recording.getAudioFormat();

        view.resetFormatOptions();
        view.hideWaveOptions();
        view.hideAacOptions();
        view.hideSampleRateOptions();
        view.updateAmrOptions();

        switch (format) {
            case WAVE:
                view.showWaveOptions();
                view.showWaveSampleRates();
                view.showSampleRateOptions();
                // The bit rate label and the deferred silence refresh run only for a licensed
                // user.
                if (!stopped) {
                    updateNoiseGateViews();
                }
                break;

            case AAC:
                view.showAacOptions();
                view.updateEncoderOptions();
                view.showSampleRateOptions();
                // The flag is stored right after showing, so the pause warning for AAC appears
                // once per stored setting.
                if (!settings.hasShownAacPauseWarning()) {
                    view.showPauseWarning();
                    settings.setAacPauseWarningShown();
                }
                break;

            case AMR:
                view.updateAmrOptions();
                if (!settings.hasShownAmrPauseWarning()) {
                    view.showPauseWarning();
                    settings.setAmrPauseWarningShown();
                }
                break;
        }
    }

    /**
     * Records an analytics event, then opens ProPitchActivity with the stored context.
     */
    public void openProPitch() {
        analytics.trackEvent(EncodedStrings.proPitchCategory, EncodedStrings.proPitchAction, EncodedStrings.proPitchLabel);

        final Intent intent = new Intent(context, ProPitchActivity.class);
        context.startActivity(intent);
    }

    /**
     * An unlicensed user gets neither deletion nor a message.
     */
    public void clearPins() {
        if (licenseChecker.isLicensed()) {
            pinStore.unpinAll();
            MessageReporter.showMessage(context, MessageType.TOAST, context.getString(ResourceIds.pinsCleared));
        }
    }

    /**
     * Rebuilds the format options and time display, then may turn Bluetooth recording off.
     */
    public void onEncodingChanged() {
        updateFormatViews();
        view.showRecordingTime(recordingInfoFactory.createRecordingInfo().getDataRateDescription());
        disableBluetoothIfUnsuited();
    }

    public void onRecordingPaused() {
        view.refreshRecordingHeader();
        updateTimeDisplay();
        disableBluetoothIfUnsuited();
    }

    public void onTimeChanged() {
        updateTimeDisplay();
    }

    public void onRecordingStarted() {
        view.updateEncoderOptions();
        updateTimeDisplay();
    }

    /**
     * The first call shows the stereo warning and skips the Bluetooth check; every later call runs
     * the check instead.
     */
    public void onStereoChanged() {
        if (!settings.hasShownStereoWarning()) {
            view.showStereoWarning();
            settings.setStereoWarningShown();
        } else {
            disableBluetoothIfUnsuited();
        }

        updateTimeDisplay();
    }

    public void onOutputPathChanged() {
        updateOutputPath();
    }

    /**
     * Shows widget notifications while notification controls are on and cancels them when they are
     * off.
     */
    public void updateWidgetNotifications() {
        if (recording.isNotificationControlsEnabled()) {
            notifier.showWidgetNotifications();
        } else {
            notifier.cancelWidgetNotifications();
        }
    }

    public void onFileNamePrefixChanged() {
        updateFileName();
    }

    public void onAudioSourceChanged() {
        view.refreshSettingsSummary();
    }

    public void onFormatChanged() {
        view.refreshSettingsSummary();
    }

    public void onSampleRateChanged() {
        updateGainLabel();
    }

    public void onDropModeChanged() {
        updateNoiseGateViews();

        // The noise warning appears once and only when the noise gate mode is DROP.
        if (!settings.hasShownDropNoiseWarning() && recording.getNoiseGateMode() == SilenceMode.DROP) {
            view.showDropNoiseWarning();
            settings.setDropNoiseWarningShown();
        }
    }

    public void onStorageChanged() {
        view.updateAudioEffects();
    }

    /**
     * Acts only while the external player is in use; Integer.MAX_VALUE asks for every running
     * service, and each entry matching PlaybackService gets a STOP_PLAYBACK intent.
     */
    public void stopPlaybackService() {
        if (recording.isUsingExternalPlayer()) {
            final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (PlaybackService.class.getName().equals(service.service.getClassName())) {
                    final Intent stopIntent = new Intent(context, PlaybackService.class);
                    stopIntent.setAction("STOP_PLAYBACK");
                    context.startService(stopIntent);
                }
            }
        }
    }

    /**
     * Refreshes the voice options first; the first call shows the audio input warning instead of
     * running the Bluetooth check.
     */
    public void onAudioInputChanged() {
        updateInputViews();

        if (!settings.hasShownAudioInputWarning()) {
            view.showAudioInputWarning();
            settings.setAudioInputWarningShown();
        } else {
            disableBluetoothIfUnsuited();
        }
    }

    public void onOrientationLockChanged() {
        view.updateMonitoringOption();
        monitor.setOrientation(recording.getScreenOrientationLock());
    }

    public void showTransparentWidgetToast() {
        Toast.makeText(context, ResourceIds.changedTransparentWidgetSetting, Toast.LENGTH_LONG).show();
    }

    public void onServiceNotificationsChanged() {
        if (!recording.isShowingServiceNotifications()) {
            view.showServiceNotificationsWarning();
        }
    }

    /**
     * Turns Bluetooth recording off when it is on and the settings no longer suit it.
     */
    private void disableBluetoothIfUnsuited() {
        if (recording.isBluetoothRecordingEnabled() && !suitsBluetooth()) {
            recording.disableBluetoothRecording();
            view.showBluetoothDisabled();
        }
    }

    /**
     * Example: 8000 Hz with source MIC and mono gives true, so Bluetooth recording stays on; at
     * 16000 Hz, or in stereo, it gives false and Bluetooth recording is turned off.
     */
    private boolean suitsBluetooth() {
        return (recording.getSampleRate() == 8000 && recording.getAudioInput() == AudioSource.MIC && !recording.isUsingStereo());
    }

    public void onSilenceCheck() {
        disableBluetoothIfUnsuited();
    }

    public void onSilenceCheckAgain() {
        disableBluetoothIfUnsuited();
    }

    /**
     * Shows the file name prefix.
     */
    private void updateFileName() {
        final String fileName = recording.getFileNamePrefix();
        view.showFileName(fileName);
    }

    /**
     * Passes the value from getGain through DecibelFormatter.identity to the gain label.
     */
    private void updateGainLabel() {
        final int gain = recording.getGain();
        view.showGainLabel(DecibelFormatter.identity(gain));
    }

    /**
     * The silence options are refreshed by a StatusRefreshTask posted to a Handler on this
     * thread's Looper, so they update on a later message-loop pass, after this call returns.
     */
    private void updateNoiseGateViews() {
        final int noiseGateLevel = recording.getNoiseGateLevel();
        view.showNoiseGateLevelLabel(DecibelFormatter.toDb(noiseGateLevel));

        new Handler().post(new StatusRefreshTask(this));
    }
}
