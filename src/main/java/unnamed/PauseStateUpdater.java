/*
 * Copies elapsed time, recording info, sink and the supports-pause flag from the live encoder into
 * the controller, then stops and releases the encoder. The copies must come first because
 * stopAndRelease clears controller.recorder.
 */
package unnamed;

class PauseStateUpdater extends RecordingStateBase {
    PauseStateUpdater(RecordingController controller) {
        super(controller);
    }

    void updateAndStop() {
        controller.elapsedNanos = controller.recorder.getElapsedNanos();
        controller.info = controller.recorder.getRecordingInfo();
        controller.buffer = controller.recorder.getSink();
        controller.supportsPause = controller.recorder.supportsPause();

        stopAndRelease();
    }
}
