/*
 * Where an elapsed-time display reads the time shown, in milliseconds.
 */
package unnamed;

public interface ElapsedTimeSource {
    long getElapsedMillis();
}
