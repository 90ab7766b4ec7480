/*
 * Once the dialog shows, makes the links in its message clickable.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;

/**
 * Once the dialog shows, turns the web addresses, emails, phone numbers and map addresses in its
 * standard message text into clickable links; the message view is looked up only at that point.
 */
class LinkifyShowListener implements DialogInterface.OnShowListener {
    final SherlockDialogFragment fragment;
    final Dialog dialog;

    LinkifyShowListener(SherlockDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        final TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // If the dialog has no view with the standard message id, nothing is changed.
        if (message != null) {
            Linkify.addLinks(message, Linkify.ALL);
            // Without this movement method the link spans that Linkify adds are styled, but taps
            // on them do nothing.
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
