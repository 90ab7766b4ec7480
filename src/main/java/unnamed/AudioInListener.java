/*
 * What the recording engine reports to its owner: an error that ends the recording, and a long
 * silence. Calls may come on the recording thread.
 */
package unnamed;

public interface AudioInListener {
    void onRecordingError(Throwable e);

    void onRecordingSilenceDetected();
}
