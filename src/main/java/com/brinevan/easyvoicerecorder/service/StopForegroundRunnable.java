/*
 * Drops the playback service's foreground notification and, unless a client is bound, schedules
 * its 5-second stop-if-idle check.
 */
package com.brinevan.easyvoicerecorder.service;

class StopForegroundRunnable implements Runnable {
    final BackgroundMediaPlayer playback;
    
    StopForegroundRunnable(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        playback.service.stopForeground(true);
        if (!playback.service.isBound) playback.service.scheduleStopService();
    }
}
