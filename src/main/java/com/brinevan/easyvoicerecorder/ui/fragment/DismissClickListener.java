/*
 * On click, passes the dismiss to the context, which must implement DismissListener or the cast
 * fails when clicked.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HelpMasterFragment fragment;
    final Context context;

    DismissClickListener(HelpMasterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((DismissListener) context).onDismiss();
    }
}
