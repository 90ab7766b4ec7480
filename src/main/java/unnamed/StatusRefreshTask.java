/*
 * Deferred step posted by RecorderController.updateNoiseGateViews: hides the silence options when
 * the silence mode is OFF and shows them for every other mode.
 */
package unnamed;

class StatusRefreshTask implements Runnable {
    final RecorderController controller;

    StatusRefreshTask(RecorderController recorderController) {
        this.controller = recorderController;
    }

    public void run() {
        if (controller.recording.getNoiseGateMode() == SilenceMode.OFF) {
            controller.view.hideSilenceOptions();
        } else {
            controller.view.showSilenceOptions();
        }
    }
}
