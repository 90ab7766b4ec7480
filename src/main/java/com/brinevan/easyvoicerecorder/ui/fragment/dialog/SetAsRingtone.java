/*
 * Confirms setting a recording as the ringtone; the media scan that follows sets it.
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

import unnamed.MediaScannerHelper;
import unnamed.ResourceIds;

/**
 * The file travels through the argument Bundle as its absolute path string and is turned back into
 * a File in onCreateDialog.
 */
public class SetAsRingtone extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager, final File file) {
        final SetAsRingtone dialog = new SetAsRingtone();
        final Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_FILE", file.getAbsolutePath());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SetAsRingtone");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        // Only the path survives recreation, so the File is rebuilt from the argument each time
        // the dialog is created.
        final File file = new File(getArguments().getString("BUNDLE_FILE"));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.setRingtone);
        // The file's bare name, not its full path, fills the placeholder in the confirmation text.
        builder.setMessage(getString(ResourceIds.setAsRingtoneConfirmation, file.getName()));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The application context is passed instead of the activity, so the scan is not
                // tied to the dialog's activity.
                MediaScannerHelper.scanMedia(context.getApplicationContext(), file);
            }
        });
        // Cancel only dismisses the dialog, and no scan is started.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
