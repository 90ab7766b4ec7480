/*
 * Restarts the player only when PauseEngineRunnable left pendingStart set, clears the flag so a
 * second run does nothing, and notifies listeners with false.
 */
package com.brinevan.easyvoicerecorder.service;

class ResumeEngineRunnable implements Runnable {
    final BackgroundMediaPlayer playback;
    
    ResumeEngineRunnable(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        if (playback.player != null && playback.pendingStart) {
            playback.player.start();
            playback.pendingStart = false;
            playback.notifyStateChanged(false);
        }
    }
}
