/*
 * First-launch dialog: the welcome text and the EULA, accepted or rejected. It cannot be cancelled.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.SherlockDialogFragment;

import unnamed.Broadcasts;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.UrlOpener;
import unnamed.ViewIds;

public class Welcome extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager) {
        final Welcome dialog = new Welcome();
        // Cancelability is set on the fragment before it is shown, so back and outside taps do
        // nothing; the dialog closes only through OK or Cancel, and each of them sends its own
        // broadcast.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "Welcome");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final View view = LayoutInflater.from(context).inflate(LayoutIds.welcome_dialog, null);
        // The EULA button belongs to the inflated view, not to the dialog's buttons, so tapping it
        // opens the terms without closing the dialog or counting as a choice.
        view.findViewById(ViewIds.eulaButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlOpener.openUrl(context, context.getString(ResourceIds.eulaUrl));
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.welcome);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK only broadcasts acceptance, leaving the receivers to act on it.
                Broadcasts.sendEulaAccepted(context);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Cancel button sends the rejection broadcast instead of just dismissing, so a
                // rejection is reported just as an acceptance is.
                Broadcasts.sendEulaRejected(context);
            }
        });
        return builder.create();
    }
}
