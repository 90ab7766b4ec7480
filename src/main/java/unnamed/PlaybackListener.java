/*
 * Receives playback events: a reset, progress as time, duration and size, and status or error
 * text.
 */
package unnamed;

interface PlaybackListener {
    void onReset();

    void onProgress(long playTime, long duration, long size);

    void onStatus(String status);

    void onError(String errorMessage);

    void onWarning(String errorMessage);

    void onInfo(String message);
}
