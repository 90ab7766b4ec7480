/*
 * Thread-safe history of amplitude bytes. Writes go into a fixed 72000-byte CircularBuffer that
 * keeps only the newest bytes, while totalBytes counts every byte ever written so readers can tell
 * how far they have fallen behind. Listeners are held through weak references and notified on each
 * write.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RecordingBuffer {
    private static final int INTERVAL_MS = 20;
    private static final int WAVEFORM_HISTORY = 72000;

    private final CircularBuffer ring;
    private final Set listeners;

    private int totalBytes = 0;

    public RecordingBuffer() {
        ring = new CircularBuffer(WAVEFORM_HISTORY);
        listeners = new HashSet();
    }

    public static final int getSampleIntervalMillis() {
        return INTERVAL_MS;
    }

    public synchronized int getTotalBytes() {
        return totalBytes;
    }

    public synchronized int getAvailable() {
        return ring.getCount();
    }

    public synchronized void read(byte[] samples, int offset, int length) {
        ring.read(samples, offset, length);
    }

    public synchronized void write(byte[] samples, int offset, int length) {
        ring.write(samples, offset, length);
        // totalBytes keeps growing past the ring's capacity, whereas getAvailable is capped at
        // 72000.
        totalBytes += length;

        Iterator iter = listeners.iterator();

        // Listeners are called while this lock is held. Cleared references are skipped but stay in
        // the set.
        while (iter.hasNext()) {
            WeakReference listenerRef = (WeakReference) iter.next();
            RecordingBufferListener listener = (RecordingBufferListener) listenerRef.get();

            if (listener != null) {
                listener.onBufferChanged();
            }
        }
    }

    public synchronized void addListener(RecordingBufferListener listener) {
        listeners.add(new WeakReference(listener));
    }
}
