/*
 * Asks the user to rate the app: yes opens the market page, not now asks again later, no never.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.ResourceIds;
import unnamed.UrlOpener;

/**
 * Yes, Not now and No each close the dialog; only Yes and Not now run code of their own.
 */
public class RateRequest extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager) {
        new RateRequest().show(fragmentManager, "RateRequest");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.rateThisDialogTitle);
        builder.setMessage(ResourceIds.rateThisDialog);
        builder.setPositiveButton(ResourceIds.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market page address is read from resources and handed to UrlOpener.
                UrlOpener.openUrl(context, context.getString(ResourceIds.marketPage));
            }
        });
        // Not now resets the rate request in AppSettings; this dialog makes no settings change for
        // Yes or No.
        builder.setNeutralButton(ResourceIds.notNow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((BaseApplication) context.getApplicationContext()).getComponent().getAppSettings().resetRateRequest();
            }
        });
        // No has no listener, so it only closes the dialog and leaves every setting untouched.
        builder.setNegativeButton(ResourceIds.no, null);
        return builder.create();
    }
}
