/*
 * Leaves the plug-in's edit screen without a result.
 */
package com.brinevan.easyvoicerecorder.ui.activity.plugin;

import android.view.View;

/**
 * Cancel button of the plug-in edit screen.
 */
class PluginCancelListener implements View.OnClickListener {
    final PluginEditActivity activity;

    PluginCancelListener(final PluginEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RESULT_CANCELED is set before finish, so the activity that started this screen receives
        // the cancellation along with the finish.
        activity.setResult(android.app.Activity.RESULT_CANCELED);
        activity.finish();
    }
}
