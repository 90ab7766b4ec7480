/*
 * Base for RecorderState implementations; it holds the shared controller.
 */
package unnamed;

abstract class AbstractRecordingState implements RecorderState {
    protected final RecordingController controller;

    AbstractRecordingState(RecordingController controller) {
        this.controller = controller;
    }
}
