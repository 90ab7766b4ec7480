/*
 * Starts and stops the analytics session of one screen.
 */
package unnamed;

public interface AnalyticsSessionHandler {
    void startSession();

    void stopSession();
}
