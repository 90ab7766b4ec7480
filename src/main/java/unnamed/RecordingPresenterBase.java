/*
 * Shared presenter base that begins or ends an analytics session on the start and stop calls. On
 * resume and pause, when licensed, it passes the screen orientation lock on to the orientation
 * controller.
 */
package unnamed;

public class RecordingPresenterBase {
    private final LicenseChecker licenseChecker;
    private final RecordingSettings recordingSettings;
    private final AnalyticsSessionHandler sessionHandler;
    private final OrientationController orientationController;

    public RecordingPresenterBase(
            final LicenseChecker licenseChecker,
            final RecordingSettings recordingSettings,
            final AnalyticsSessionHandler sessionHandler,
            final OrientationController orientationController) {
        this.licenseChecker = licenseChecker;
        this.recordingSettings = recordingSettings;
        this.sessionHandler = sessionHandler;
        this.orientationController = orientationController;
    }

    public void onResume() {
        updateOrientation();
    }

    public void onPause() {
        updateOrientation();
    }

    public void startSession() {
        sessionHandler.startSession();
    }

    public void stopSession() {
        sessionHandler.stopSession();
    }

    private void updateOrientation() {
        // Without a license this does nothing, so the orientation is left as it was on both resume
        // and pause.
        if (licenseChecker.isLicensed()) {
            final ScreenOrientation orientationLock = recordingSettings.getScreenOrientationLock();
            orientationController.setOrientation(orientationLock);
        }
    }
}
