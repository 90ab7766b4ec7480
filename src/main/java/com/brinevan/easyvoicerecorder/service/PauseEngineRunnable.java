/*
 * Pauses the playback's player only if it is playing, sets pendingStart so ResumeEngineRunnable
 * will restart it, and notifies listeners with false.
 */
package com.brinevan.easyvoicerecorder.service;

class PauseEngineRunnable implements Runnable {
    final BackgroundMediaPlayer playback;
    
    PauseEngineRunnable(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        if (playback.player != null && playback.player.isPlaying()) {
            playback.player.pause();
            playback.pendingStart = true;
            playback.notifyStateChanged(false);
        }
    }
}
