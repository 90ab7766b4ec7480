/*
 * Ends a session. It captures the final duration and sink if still recording, releases the encoder
 * and clears the pending output file. It then stores the length for an existing file and clears
 * the per-session fields.
 */
package unnamed;

class RecordingStopper extends RecordingStateBase {
    RecordingStopper(RecordingController controller) {
        super(controller);
    }

    void stopAndSave() {
        // While paused there is no running encoder, so elapsedNanos still holds the snapshot taken
        // at pause.
        if (controller.recorder != null && controller.recorder.isRecording()) {
            controller.elapsedNanos = controller.recorder.getElapsedNanos();
            controller.buffer = controller.recorder.getSink();
        }
        stopAndRelease();
        controller.settings.resetOutputFile();
        if (controller.hasFile()) {
            StickyFileDatabase stickyFileDatabase = StickyFileDatabase.getInstance(controller.context);
            // Length is stored in whole seconds; for example, 125700000000 ns becomes 125.
            stickyFileDatabase.setLength(controller.currentFile, controller.elapsedNanos / 1000000000l);
            Broadcasts.sendFileListNeedsRefresh(controller.context);
        }
        controller.elapsedNanos = 0;
        controller.buffer = null;
    }
}
