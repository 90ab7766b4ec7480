/*
 * Receives the playback state, the looping flag, and whether completion is being reported.
 */
package com.brinevan.easyvoicerecorder.service;

public interface PlaybackStateListener {
    public void onPlaybackStateChanged(PlaybackState newState, boolean looping, boolean reportCompletion);
}
