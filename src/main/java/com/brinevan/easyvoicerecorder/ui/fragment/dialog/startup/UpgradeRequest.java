/*
 * Offers the Pro version to an unlicensed user.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

import unnamed.ResourceIds;

/**
 * The dialog takes no arguments and keeps no state; it only decides whether to open the Pro pitch
 * screen.
 */
public class UpgradeRequest extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager) {
        new UpgradeRequest().show(fragmentManager, "UpgradeRequest");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.upgradeToProTitle);
        builder.setMessage(ResourceIds.upgradeToProDescription);
        builder.setPositiveButton(ResourceIds.upgrade, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The pitch screen is started from the hosting activity's context, so it opens as
                // a normal activity above it.
                context.startActivity(new Intent(context, ProPitchActivity.class));
            }
        });
        // Close only dismisses the dialog and records nothing.
        builder.setNegativeButton(ResourceIds.close, null);
        return builder.create();
    }
}
