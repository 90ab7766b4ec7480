/*
 * Shared presenter base that begins or ends an analytics session on the start and stop calls. On
 * resume and pause, when licensed, it passes the recorder's service state on to the orientation
 * controller.
 */
package unnamed;

public class RecordingPresenterBase {
    private final LicenseChecker state;
    private final RecordingSettings recorder;
    private final AnalyticsSessionHandler controller;
    private final OrientationController notifier;

    public RecordingPresenterBase(
            final LicenseChecker state,
            final RecordingSettings recorder,
            final AnalyticsSessionHandler controller,
            final OrientationController notifier) {
        this.state = state;
        this.recorder = recorder;
        this.controller = controller;
        this.notifier = notifier;
    }

    public void onResume() {
        updateServiceState();
    }

    public void onPause() {
        updateServiceState();
    }

    public void startRecording() {
        controller.startSession();
    }

    public void stopRecording() {
        controller.stopSession();
    }

    private void updateServiceState() {
        // Without a license this does nothing, so the orientation is left as it was on both resume
        // and pause.
        if (state.isLicensed()) {
            final ScreenOrientation serviceState = recorder.getServiceState();
            notifier.setOrientation(serviceState);
        }
    }
}
