/*
 * Turns app broadcasts into FileListFragment actions, matched by the action string. These actions
 * are refreshing the list or the player controls, selecting or playing a file, changing folder,
 * seeking, and opening a file once the playback message has been seen. Paths and seconds arrive as
 * intent extras. Media mount and removal events also refresh the list.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import unnamed.FileIntents;

class FileListBroadcastReceiver extends BroadcastReceiver {
    final FileListFragment fragment;

    FileListBroadcastReceiver(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // Custom actions are handled only when the intent names this app's own package; an
            // intent with no package is ignored here.
            if (intent.getPackage() != null && intent.getPackage().equals(context.getPackageName())) {
                if (intent.getAction().equals("BROADCAST_FILE_LIST_NEEDS_REFRESH")) {
                    fragment.refreshFileList();
                } else if (intent.getAction().equals("BROADCAST_UPDATE_PLAYER_CONTROLS")) {
                    fragment.refreshPlayerControls();
                } else if (intent.getAction().equals("STICKY_BROADCAST_SELECT_FILE_IN_LIST")) {
                    File f = new File(intent.getStringExtra("EXTRA_FILE_PATH"));
                    // The sticky broadcast is removed before navigating, so it is not delivered
                    // again the next time a receiver registers.
                    context.removeStickyBroadcast(intent);
                    fragment.navigateToFile(f);
                } else if (intent.getAction().equals("BROADCAST_PLAYBACK_MESSAGE_SEEN")) {
                    File f = new File(intent.getExtras().getString("EXTRA_FILE_PATH"));
                    FileIntents.openFile(fragment.getSherlockActivity(), f, fragment.storageSettings);
                    // The file is opened first, and only then is the playback message marked as
                    // seen in userSettings.
                    fragment.userSettings.setPlaybackMessageShown();
                } else if (intent.getAction().equals("BROADCAST_CHANGE_CURRENT_FOLDER")) {
                    fragment.fileListAdapter.navigateTo(new File(intent.getExtras().getString("EXTRA_FOLDER_PATH")), fragment);
                } else if (intent.getAction().equals("BROADCAST_PLAYBACK_FILE")) {
                    fragment.navigateToFile(new File(intent.getExtras().getString("EXTRA_FILE_PATH")));
                } else if (intent.getAction().equals("BROADCAST_SEEK_PLAYER")) {
                    // -1 marks a missing EXTRA_SECONDS, so in that case no seek happens.
                    int seconds = intent.getIntExtra("EXTRA_SECONDS", -1);

                    if (seconds != -1) {
                        fragment.playbackControls.onSeekPosition(seconds);
                    }
                }
            }

            // Media events are checked outside the package test because system broadcasts do not
            // carry this app's package.
            if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED) || intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)) {
                fragment.refreshFileList();
            }
        }
    }
}
