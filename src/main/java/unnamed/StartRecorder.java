/*
 * Starter for a fresh recording. It creates a new encoder, names a new file from the encoder's
 * extension and records that file's location in settings; it starts without appending.
 */
package unnamed;

class StartRecorder extends RecorderStarter {
    StartRecorder(RecordingController controller) {
        super(controller, false);
    }

    @Override
    protected void prepare()
    {
        controller.recorder = EncoderFactory.createEncoder(controller.context, controller.settings, controller.prefs);
        controller.currentFile = controller.settings.getUniqueFile(controller.recorder.getFileExtension());
        controller.settings.setOutputFile(controller.currentFile);
    }
}
