/*
 * Explains, the first time, that recordings open in another player; OK opens the file there.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.io.File;

import unnamed.Broadcasts;
import unnamed.ResourceIds;

/**
 * The file travels as an absolute path in the arguments, so a recreated fragment can rebuild it.
 */
public class PlaybackFirstTime extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager, final File file) {
        final PlaybackFirstTime dialog = new PlaybackFirstTime();
        final Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_FILE", file.getAbsolutePath());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "PlaybackFirstTime");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        // The File is rebuilt from the stored path each time the dialog is created.
        final File file = new File(getArguments().getString("BUNDLE_FILE"));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(ResourceIds.playbackFirstTime);
        // Only OK sends the broadcast. There is no other button, so closing the dialog any other
        // way sends nothing.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The broadcast names the file, so the receiver knows which recording the message
                // was seen for.
                Broadcasts.sendPlaybackMessageSeen(context, file);
            }
        });
        return builder.create();
    }
}
