/*
 * Remembers that the drop-silence warning was seen.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import unnamed.AppSettings;

class DropSilenceClickListener implements DialogInterface.OnClickListener {
    final DialogFragment dialog;
    final AppSettings appSettings;

    DropSilenceClickListener(final DialogFragment dialog, final AppSettings appSettings) {
        this.dialog = dialog;
        this.appSettings = appSettings;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Saving the flag is the only effect besides closing. Any button wired to this listener
        // marks the warning as seen, whatever which holds.
        appSettings.setDropNoiseWarningShown();
        // Dismissing through the DialogFragment removes its fragment state as well as the window.
        dialog.dismiss();
    }
}
