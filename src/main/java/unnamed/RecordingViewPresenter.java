/*
 * Drives a RecordingView from the recording settings. It chooses between the record and stop
 * buttons and the Bluetooth-unavailable state, and asks for Bluetooth to be enabled while a
 * recording is active. Lifecycle calls go to the base class first so its orientation update runs
 * before the view is refreshed. Request code 1 links the Bluetooth enable request to
 * onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import com.brinevan.easyvoicerecorder.ui.view.RecordingView;

public class RecordingViewPresenter extends RecordingPresenterBase {
    private final Activity activity;
    private final RecordingView view;
    private final RecordingSettings recordingSettings;

    public RecordingViewPresenter(
            final Activity activity,
            final RecordingView view,
            final LicenseChecker licenseChecker,
            final RecordingSettings recordingSettings,
            final AnalyticsSessionHandler sessionHandler,
            final OrientationController orientationController) {
        super(licenseChecker, recordingSettings, sessionHandler, orientationController);
        this.activity = activity;
        this.view = view;
        this.recordingSettings = recordingSettings;
    }

    @Override
    public void onResume() {
        // The base class runs its orientation update before the views are set up and refreshed.
        super.onResume();
        view.initialize();

        // The view is reset from the current recording flag on every resume, so it matches state
        // that changed while the screen was away.
        view.setBluetoothChecked(recordingSettings.isBluetoothRecordingEnabled());
        view.updateDetailedSummary();
        updateButtons();
        if (recordingSettings.isBluetoothRecordingEnabled()) {
            requestBluetoothEnable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateButtons();
    }

    /**
     * While recording, a stop button is shown, and the Bluetooth check decides between a normal
     * button state and the unavailable message. When idle, the record button is always shown.
     */
    private void updateButtons() {
        if (recordingSettings.isBluetoothRecordingEnabled()) {
            view.showSettingsButton();
            if (BluetoothUtils.isBluetoothEnabled()) {
                view.hideTurnOnButton();
            } else {
                view.showTurnOnButton();
            }
        } else {
            view.hideSettingsButton();
            view.hideTurnOnButton();
        }
    }

    /**
     * Starts a recording and then resets the recorder if it reports active, before refreshing the
     * buttons and asking for Bluetooth.
     */
    public void turnBluetoothOn() {
        recordingSettings.enableBluetoothRecording();
        resetRecorderForBluetooth();

        updateButtons();

        requestBluetoothEnable();
    }

    private void resetRecorderForBluetooth() {
        if (recordingSettings.isBluetoothRecordingEnabled()) {
            // The reset happens only when the recorder reports it is active.
            BluetoothRecorder.resetRecorder(recordingSettings);
        }
    }

    public void turnBluetoothOff() {
        recordingSettings.disableBluetoothRecording();
        updateButtons();
    }

    public void onTurnOnBluetoothClicked() {
        requestBluetoothEnable();
    }

    private void requestBluetoothEnable() {
        // Request code 1 must match the check in onActivityResult, or the buttons won't refresh
        // after the user answers.
        BluetoothUtils.requestBluetoothEnable(activity, 1);
    }

    public void onActivityResult(final int requestCode, @SuppressWarnings("UnusedParameters") final int resultCode, @SuppressWarnings("UnusedParameters") final Intent data) {
        // Other request codes are ignored, and the result code and data are not read, so the
        // buttons refresh whatever the user chose.
        if (requestCode == 1) {
            updateButtons();
        }
    }

    /**
     * Opens the system Bluetooth settings screen. If no activity handles it, the exception is only
     * logged, with nothing shown to the user.
     */
    public void openBluetoothSettings() {
        try {
            final Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logException(e);
        }
    }
}
