/*
 * Controller state with no encoder. start creates a new recording, resume reopens a given file,
 * and pause and stop do nothing. Info is built from the current settings rather than from an
 * encoder.
 */
package unnamed;

import java.io.File;

class IdleState extends AbstractRecordingState {
    private final StartRecorder starter;
    private final FileRecorderStarter stopper;

    IdleState(RecordingController controller) {
        super(controller);
        starter = new StartRecorder(controller);
        stopper = new FileRecorderStarter(controller);
    }

    @Override
    public void start() throws EncoderException {
        starter.start();
        controller.state = new RecordingState(controller);
    }

    @Override
    public void resume(File toResume) throws EncoderException {
        // Must be set before starting, because FileRecorderStarter.prepare checks and reopens
        // currentFile.
        controller.currentFile = toResume;
        stopper.start();
        // Reached only when start did not throw, so a failed start leaves the controller idle.
        controller.state = new RecordingState(controller);
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public RecordingInfo getInfo() {
        return new RecordingInfoFactory(controller.context.getResources(), controller.settings).createRecordingInfo();
    }

    @Override
    public boolean supportsPause() {
        // In the idle state the flag reports whether encoding is supported for the current
        // settings.
        return EncoderFactory.isEncodingSupported(controller.context, controller.settings);
    }

    @Override
    public void setReadDivisor(int readDivisor) {
        controller.readDivisor = readDivisor;
    }
}
