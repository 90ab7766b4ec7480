/*
 * Controller state while an encoder is running; duration, info and the supports-pause flag come
 * live from controller.recorder. pause snapshots and stops the encoder, then moves to PausedState
 * only if the output file still exists; otherwise it saves and goes idle. stop saves and goes idle,
 * while start and resume throw.
 */
package unnamed;

import java.io.File;

class RecordingState extends AbstractRecordingState {
    private final PauseStateUpdater pauser;
    private final RecordingStopper stopper;

    RecordingState(RecordingController controller) {
        super(controller);
        pauser = new PauseStateUpdater(controller);
        stopper = new RecordingStopper(controller);
    }

    @Override
    public void start() throws EncoderException
    {
        throw new EncoderException("Already recording");
    }

    @Override
    public void resume(File toResume) throws EncoderException
    {
        throw new EncoderException("Already recording");
    }

    @Override
    public void pause()
    {
        pauser.updateAndStop();

        if (controller.hasFile()) {
            controller.state = new PausedState(controller);
        } else {
            stop();
        }
    }

    @Override
    public void stop()
    {
        stopper.stopAndSave();
        controller.state = new IdleState(controller);
    }

    @Override
    public long getDuration()
    {
        return controller.recorder.getElapsedNanos();
    }

    @Override
    public RecordingInfo getInfo()
    {
        return controller.recorder.getRecordingInfo();
    }

    @Override
    public boolean supportsPause()
    {
        return controller.recorder.supportsPause();
    }

    @Override
    public void setReadDivisor(int readDivisor) {
        controller.readDivisor = readDivisor;
        // Applied to the running encoder immediately and also stored for later restarts.
        controller.recorder.setReadDivisor(readDivisor);
    }
}
