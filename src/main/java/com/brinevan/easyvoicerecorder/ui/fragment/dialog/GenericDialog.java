/*
 * A simple message dialog with an OK button. Its icon, title, message and link handling come from
 * the arguments, and an optional action runs whenever the dialog is dismissed. showErrorDialog is
 * a shortcut that fixes the alert icon and the error title and leaves links unprocessed.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class GenericDialog extends SherlockDialogFragment {
    /**
     * The action is held only on the instance, not in the arguments. A fragment the framework
     * recreates therefore has it null and runs nothing on dismiss.
     */
    private Runnable onDismissAction;

    public static void showErrorDialog(final FragmentManager fragmentManager, final CharSequence message,
            final Runnable dismissAction) {
        showGenericDialog(fragmentManager, android.R.drawable.ic_dialog_alert, unnamed.ResourceIds.error, message,
                dismissAction, false);
    }

    public static void showGenericDialog(final FragmentManager fragmentManager,
            final int iconResId, final int titleResId, final CharSequence message, final Runnable onDismissAction,
            boolean makeLinksClickable) {
        final GenericDialog dialog = new GenericDialog();

        final Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_ICON", iconResId);
        bundle.putInt("BUNDLE_TITLE", titleResId);
        bundle.putCharSequence("BUNDLE_MESSAGE", message);
        bundle.putBoolean("BUNDLE_MAKE_LINKS_CLICKABLE", makeLinksClickable);

        dialog.setArguments(bundle);
        // Set before show, so it is in place before any dismissal can happen.
        dialog.onDismissAction = onDismissAction;
        dialog.show(fragmentManager, "GenericError");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getSherlockActivity());
        builder.setIcon(getArguments().getInt("BUNDLE_ICON"));
        builder.setTitle(getArguments().getInt("BUNDLE_TITLE"));
        builder.setMessage(getArguments().getCharSequence("BUNDLE_MESSAGE"));
        builder.setPositiveButton(android.R.string.ok, null);

        final Dialog dialog = builder.create();

        // Link handling is attached as a show listener, so it acts only once the dialog's views
        // exist.
        if (getArguments().getBoolean("BUNDLE_MAKE_LINKS_CLICKABLE")) {
            dialog.setOnShowListener(new LinkifyShowListener(this, dialog));
        }

        return dialog;
    }

    /**
     * Runs after OK, the back key or an outside touch alike, since each of these dismisses the
     * dialog.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        if (onDismissAction != null) {
            onDismissAction.run();
        }
    }
}
