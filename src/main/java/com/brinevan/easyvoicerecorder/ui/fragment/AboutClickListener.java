/*
 * On click, passes the About click to the context, which must implement AboutListener or the cast
 * fails when clicked.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final HelpMasterFragment fragment;
    final Context context;

    AboutClickListener(HelpMasterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((AboutListener) context).onAbout();
    }
}
