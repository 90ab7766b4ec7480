/*
 * Switches off the external player and plays the file in the app instead.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import unnamed.Broadcasts;
import unnamed.RecordingSettings;

/**
 * The dialog handed to the constructor is stored here, but onClick works only with the settings,
 * the context and the file.
 */
class CannotPlayClickListener implements DialogInterface.OnClickListener {
    final CannotExternallyPlayInternalFiles dialog;
    final RecordingSettings recordingSettings;
    final Context context;
    final File file;

    CannotPlayClickListener(final CannotExternallyPlayInternalFiles dialog, final RecordingSettings recordingSettings,
            final Context context, final File file) {
        this.dialog = dialog;
        this.recordingSettings = recordingSettings;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // The setting is changed before either broadcast is sent, so anything that reacts to them
        // and reads RecordingSettings already finds the external player switched off.
        recordingSettings.disableExternalPlayer();
        // Two separate broadcasts go out in this order: first a request to redraw the player
        // controls for the changed setting, then a request to play this file.
        Broadcasts.sendUpdatePlayerControls(context);
        Broadcasts.sendPlaybackFile(context, file);
    }
}
