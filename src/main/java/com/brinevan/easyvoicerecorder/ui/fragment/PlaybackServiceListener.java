/*
 * When the playback service is bound, registers the fragment's state listener with it and brings
 * the player controls in line with what is playing.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brinevan.easyvoicerecorder.service.PlaybackService;

class PlaybackServiceListener implements ServiceConnection {
    final FileListFragment fragment;

    PlaybackServiceListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        final PlaybackService service = fragment.playbackServiceConnection.getService();
        service.addStateListener(fragment.playbackListener);
        service.sendCurrentState(fragment.playbackListener);
        fragment.syncWithPlayingFile();
        fragment.finishPendingSelection();
        fragment.refreshPlayerControls();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
