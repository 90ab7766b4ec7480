/*
 * Passes state changes from the playback service into FileListFragment's play/stop and loop
 * controls and its playbackControls.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import com.brinevan.easyvoicerecorder.service.PlaybackState;
import com.brinevan.easyvoicerecorder.service.PlaybackStateListener;

class PlayerStateListener implements PlaybackStateListener {
    final FileListFragment fragment;

    PlayerStateListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state, boolean looping, boolean reportCompletion) {
        // UI updates are skipped when the fragment is detached, storageSettings is null or a
        // Bluetooth mic is in use, but playbackState below is always stored.
        if (fragment.getSherlockActivity() != null && fragment.storageSettings != null
                && !fragment.storageSettings.isUsingExternalPlayer()) {
            fragment.setPlayStopState(state == PlaybackState.PLAYING);
            fragment.setLoopingState(looping);

            // On completion the controls are reset and then refreshed; a STOPPED state also halts
            // playbackControls if they are still running.
            if (reportCompletion) {
                fragment.playbackControls.reset();
                fragment.playbackControls.resetPosition();
            }

            if (state == PlaybackState.STOPPED && fragment.playbackControls.isPlaying()) {
                fragment.playbackControls.stopUpdates();
            }
        }

        fragment.playbackState = state;
    }
}
