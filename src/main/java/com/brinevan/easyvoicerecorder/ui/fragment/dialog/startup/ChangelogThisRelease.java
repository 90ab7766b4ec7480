/*
 * Shows what is new in this release once, after an update.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;

import unnamed.RawIds;
import unnamed.RawTextLoader;
import unnamed.ResourceIds;
import unnamed.StringUtils;

/**
 * The dialog keeps no state and takes no arguments; its whole content comes from resources when
 * the dialog is created.
 */
public class ChangelogThisRelease extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager) {
        new ChangelogThisRelease().show(fragmentManager, "ChangelogThisRelease");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.changeLogTitle);
        // The intro string and the raw changelog are joined before the HTML conversion, so both
        // render as one formatted message, and markup in either one is honoured.
        builder.setMessage(StringUtils.toHtml(context.getString(ResourceIds.changelogIntro)
                + RawTextLoader.readRaw(context, RawIds.changelog_this_release)));
        // A null listener means Close only dismisses the dialog.
        builder.setPositiveButton(ResourceIds.close, null);
        return builder.create();
    }
}
