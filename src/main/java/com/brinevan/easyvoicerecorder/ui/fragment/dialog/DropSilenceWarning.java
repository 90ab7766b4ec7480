/*
 * Shows a warning about dropping silence with a single OK button. Its listener receives the app
 * settings from the application's component. The dialog takes no arguments, so nothing needs
 * restoring when it is recreated.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.AppSettings;

public class DropSilenceWarning extends SherlockDialogFragment {
    public static void showDropSilenceWarning(final FragmentManager fragmentManager) {
        final DropSilenceWarning dialog = new DropSilenceWarning();
        dialog.show(fragmentManager, "DropSilenceWarning");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final AppSettings appSettings = ((BaseApplication) context.getApplicationContext()).getComponent().getAppSettings();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(unnamed.ResourceIds.warning);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(unnamed.ResourceIds.dropSilenceWarning);
        // There is no Cancel button. Leaving by the back key or by touching outside skips this
        // listener entirely.
        builder.setPositiveButton(android.R.string.ok, new DropSilenceClickListener(this, appSettings));
        return builder.create();
    }
}
