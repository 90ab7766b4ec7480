/*
 * Starter that reopens controller.currentFile to append to it; resume and restart after
 * pause use it.
 */
package unnamed;

class FileRecorderStarter extends RecorderStarter {
    FileRecorderStarter(RecordingController controller) {
        super(controller, true);
    }

    @Override
    protected void prepare() throws EncoderException
    {
        if (!controller.hasFile()) {
            throw new EncoderException(controller.context.getResources().getString(ResourceIds.exceptionFileNoLongerExists));
        }

        // Whether the file lies in the storage directory, read before setOutputFile stages it.
        boolean isInPublicDir = controller.currentFile.getParentFile().equals(controller.settings.getStorageDirectory());
        controller.settings.setOutputFile(controller.currentFile);
        controller.recorder = EncoderFactory.createEncoderForFile(controller.context, controller.currentFile, controller.settings, controller.prefs);
        if (isInPublicDir) {
            // Only files in the storage directory trigger a file list refresh.
            Broadcasts.sendFileListNeedsRefresh(controller.context);
        }
    }
}
