/*
 * Template for starting an encoder. The subclass prepare sets controller.recorder and currentFile,
 * and then the encoder is started on that file with the controller's callback. Afterwards the
 * sink, supports-pause flag and read divisor are synchronised between encoder and controller.
 */
package unnamed;

abstract class RecorderStarter extends RecordingStateBase {
    protected final boolean append;

    RecorderStarter(RecordingController controller, boolean append) {
        super(controller);
        this.append = append;
    }

    void start() throws EncoderException {
        prepare();

        try {
            controller.recorder.start(
                    controller.currentFile,
                    controller.callback,
                    new ApiCompat(controller.settings.getAudioInput()),
                    append);
        } catch (EncoderException e) {
            // On failure the encoder is released and controller.recorder cleared before
            // rethrowing. Callers switch state only after start returns, so the state stays
            // unchanged.
            stopAndRelease();
            throw e;
        }

        // Passing the existing buffer keeps waveform history across pause and resume. On a first
        // start it is null, so the encoder makes a new one.
        controller.recorder.setSink(controller.buffer);
        controller.buffer = controller.recorder.getSink();
        controller.supportsPause = controller.recorder.supportsPause();
        controller.recorder.setReadDivisor(controller.readDivisor);
    }

    abstract protected void prepare() throws EncoderException;
}
