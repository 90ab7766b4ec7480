/*
 * Shows a toast built from the could-not-play resource string and the service's current file name.
 * currentFile is read when this runs, so the file named is the one current at that moment.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;

class PlaybackErrorRunnable implements Runnable {
    final BackgroundMediaPlayer playback;
    
    PlaybackErrorRunnable(BackgroundMediaPlayer playback) {
        this.playback = playback;
    }
    
    @Override
    public void run() {
        MessageReporter.showMessage(playback.service, MessageType.TOAST, String.format(playback.service.getString(ResourceIds.couldNotPlaybackFile), playback.service.currentFile.getName()));
    }
}
