/*
 * Told when new samples reach the recording buffer; called on the writing thread with the buffer
 * locked.
 */
package unnamed;

public interface RecordingBufferListener {
    void onBufferChanged();
}
