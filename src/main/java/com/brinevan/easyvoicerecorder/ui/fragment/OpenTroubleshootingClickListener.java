/*
 * On click, opens the "troubleshooting" help page; the context must implement HelpPageListener or
 * the cast fails when clicked.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.view.View;

class OpenTroubleshootingClickListener implements View.OnClickListener {
    final HelpMasterFragment fragment;
    final Context context;

    OpenTroubleshootingClickListener(HelpMasterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((HelpPageListener) context).openHelpPage("troubleshooting");
    }
}
