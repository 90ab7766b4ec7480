/*
 * Asks for a time to seek the player to: h:mm:ss when the recording lasts an hour or more, else
 * mm:ss.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockDialogFragment;

import unnamed.Broadcasts;
import unnamed.ResourceIds;

/**
 * Dialog arguments go in a Bundle rather than fields because a DialogFragment's arguments are kept
 * when the fragment is recreated, for example after a rotation, while fields set on the instance
 * would be lost.
 */
public class Seek extends SherlockDialogFragment {
    public static void show(final FragmentManager fragmentManager, final String currentTime, final boolean isOverOneHour) {
        final Seek dialog = new Seek();
        final Bundle bundle = new Bundle();
        // The time arrives already formatted as text, so it is shown exactly as the caller
        // formatted it; only the hint depends on the one-hour flag.
        bundle.putString("BUNDLE_CURRENT_TIME", currentTime);
        bundle.putBoolean("BUNDLE_OVER_ONE_HOUR", isOverOneHour);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "Seek");
    }

    /** The seconds that "h:mm:ss", "mm:ss" or "ss" stands for, or -1 when it is not a time. */
    static int parseSeconds(final String text) {
        // Folds each colon-separated part in base 60: "1:02:03" splits into "1", "02", "03" and
        // gives 1, then 1*60+2=62, then 62*60+3=3723.
        int seconds = 0;
        try {
            // The limit of -1 keeps empty trailing parts, so "5:" yields an empty part that fails
            // to parse and returns -1 instead of being read as 5; an empty string likewise gives
            // -1.
            for (String part : text.trim().split(":", -1)) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return seconds;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final EditText input = new EditText(context);
        // Requests a time-entry keyboard instead of a full text keyboard.
        input.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
        input.setHint(getArguments().getBoolean("BUNDLE_OVER_ONE_HOUR") ? "h:mm:ss" : "mm:ss");
        input.setText(getArguments().getString("BUNDLE_CURRENT_TIME"));
        // Selecting the prefilled time lets the first keystroke replace it.
        input.selectAll();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.setSeekTitle);
        builder.setView(input);
        builder.setPositiveButton(ResourceIds.seek, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final int seconds = parseSeconds(input.getText().toString());
                // A -1 from parseSeconds sends no seek, but the dialog still closes as for any
                // button press.
                if (seconds >= 0) {
                    Broadcasts.sendSeekPlayer(context, seconds);
                }
            }
        });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
