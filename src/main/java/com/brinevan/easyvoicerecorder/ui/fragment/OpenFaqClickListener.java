/*
 * On click, opens the "faq" help page; the context must implement HelpPageListener or the cast
 * fails.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.view.View;

class OpenFaqClickListener implements View.OnClickListener {
    final HelpMasterFragment fragment;
    final Context context;

    OpenFaqClickListener(HelpMasterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((HelpPageListener) context).openHelpPage("faq");
    }
}
