/*
 * Callback for position reports; PlaybackService.addPositionListener hands it to the engine's
 * queryPosition.
 */
package com.brinevan.easyvoicerecorder.service;

public interface PlaybackPositionListener {
    public void onPositionChanged(int currentMs, long totalMs, boolean isPlaying);
}
