/*
 * Shared helper for controller operations that must stop any active encoder, release it and clear
 * controller.recorder, so that a new encoder is created next time.
 */
package unnamed;

abstract class RecordingStateBase {
    protected final RecordingController controller;

    RecordingStateBase(RecordingController controller) {
        this.controller = controller;
    }

    protected void stopAndRelease() {
        if (controller.recorder != null) {
            if (controller.recorder.isRecording()) {
                controller.recorder.stop();
            }
            controller.recorder.release();
            controller.recorder = null;
        }
    }
}
