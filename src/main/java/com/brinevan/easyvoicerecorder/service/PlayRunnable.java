/*
 * Restarts the player when PlaybackService's static looping flag is set and the engine is not
 * released, notifying listeners as playing; otherwise it finishes the playback.
 */
package com.brinevan.easyvoicerecorder.service;

class PlayRunnable implements Runnable {
    final BackgroundMediaPlayer playback;
    
    PlayRunnable(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        if (PlaybackService.looping && playback.player != null && !playback.released) {
            playback.player.start();
            playback.notifyStateChanged(true);
        } else {
            playback.finish();
        }
    }
}
