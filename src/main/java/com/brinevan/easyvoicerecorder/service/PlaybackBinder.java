/*
 * Binder returned by PlaybackService.onBind. Bound clients call getPlaybackService, or getService
 * through ServiceProvider, to reach the same service instance directly.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;
import android.os.Binder;

public class PlaybackBinder extends Binder implements ServiceProvider {
    final PlaybackService playbackService;
    
    public PlaybackBinder(final PlaybackService playbackService) {
        this.playbackService = playbackService;
    }
    
    @Override
    public Service getService() {
        return getPlaybackService();
    }
    
    public PlaybackService getPlaybackService() {
        return playbackService;
    }
}
