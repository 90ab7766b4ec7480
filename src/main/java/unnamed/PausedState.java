/*
 * Controller state after a pause. The encoder is gone, so duration, info and the supports-pause
 * flag come from values PauseStateUpdater copied into the controller. start reopens currentFile
 * through FileRecorderStarter and returns to recording, and stop saves and goes idle. pause does
 * nothing, and resuming another file is refused.
 */
package unnamed;

import java.io.File;

class PausedState extends AbstractRecordingState {
    private final RecordingStopper stopper;
    private final FileRecorderStarter starter;

    PausedState(RecordingController controller) {
        super(controller);
        stopper = new RecordingStopper(controller);
        starter = new FileRecorderStarter(controller);
    }

    @Override
    public void start() throws EncoderException {
        starter.start(); // rebuild recorder based on currentFile
        controller.state = new RecordingState(controller);
    }

    @Override
    public void resume(File toResume) throws EncoderException {
        throw new EncoderException("Should stop recording before trying to resume another");
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        stopper.stopAndSave();
        controller.state = new IdleState(controller);
    }

    @Override
    public long getDuration() {
        return controller.elapsedNanos;
    }

    @Override
    public RecordingInfo getInfo() {
        return controller.info;
    }

    @Override
    public boolean supportsPause() {
        return controller.supportsPause;
    }

    @Override
    public void setReadDivisor(int readDivisor) {
        // Stored only; it is applied to the new encoder when recording restarts.
        controller.readDivisor = readDivisor;
    }
}
