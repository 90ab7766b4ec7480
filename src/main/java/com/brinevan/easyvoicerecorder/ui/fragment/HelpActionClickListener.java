/*
 * On click, passes the help action to the context, which must implement HelpActionListener or the
 * cast fails when clicked.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.view.View;

class HelpActionClickListener implements View.OnClickListener {
    final HelpMasterFragment fragment;
    final Context context;

    HelpActionClickListener(HelpMasterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((HelpActionListener) context).onHelpAction();
    }
}
