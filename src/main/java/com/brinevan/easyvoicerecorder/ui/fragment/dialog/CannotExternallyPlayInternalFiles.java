/*
 * Shows an error dialog saying an internal file cannot be played by another app, and hands the
 * file to a click listener on OK. The static helper stores the file's absolute path in the
 * fragment arguments, and onCreateDialog rebuilds the File from that path, so the framework can
 * recreate the fragment from its arguments alone.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;

import unnamed.RecordingSettings;

public class CannotExternallyPlayInternalFiles extends SherlockDialogFragment {
    public static void showCannotPlayDialog(final FragmentManager fragmentManager,
            final File fileToDisplayOnAccept) {
        final CannotExternallyPlayInternalFiles dialog = new CannotExternallyPlayInternalFiles();

        final Bundle bundle = new Bundle();
        // Only the absolute path is stored, because a Bundle holds strings. onCreateDialog must
        // read it back under this same key.
        bundle.putString("BUNDLE_FILE_TO_PLAY_ON_ACCEPT", fileToDisplayOnAccept.getAbsolutePath());

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "GenericError");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final File fileToDisplayOnAccept = new File(getArguments().getString("BUNDLE_FILE_TO_PLAY_ON_ACCEPT"));
        // The recording settings come from the application's component, so the application object
        // must be a BaseApplication or this cast throws.
        final RecordingSettings recordingSettings =
                ((BaseApplication) context.getApplicationContext()).getComponent().getRecordingSettings();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(unnamed.ResourceIds.error);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(unnamed.ResourceIds.cannotExternallyPlayInternalFiles);
        builder.setPositiveButton(android.R.string.ok,
                new CannotPlayClickListener(this, recordingSettings, context, fileToDisplayOnAccept));
        // A null listener means Cancel only dismisses the dialog and does nothing else.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
