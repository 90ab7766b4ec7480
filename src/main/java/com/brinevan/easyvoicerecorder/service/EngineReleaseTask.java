/*
 * Runnable that, when run, calls handleError on the BackgroundMediaPlayer it was built with, so
 * that call can be posted to a handler.
 */
package com.brinevan.easyvoicerecorder.service;

class EngineReleaseTask implements Runnable {
    final BackgroundMediaPlayer playback;
    
    EngineReleaseTask(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        playback.handleError();
    }
}
