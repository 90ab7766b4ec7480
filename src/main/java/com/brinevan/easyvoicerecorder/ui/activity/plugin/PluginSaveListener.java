/*
 * Turns the spinner choice into the activity's result: an intent carrying a bundle with the
 * RECORDER_ACTION string plus a BLURB label. It then closes the edit screen.
 */
package com.brinevan.easyvoicerecorder.ui.activity.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.ResourceIds;

class PluginSaveListener implements View.OnClickListener {
    final PluginEditActivity activity;

    PluginSaveListener(final PluginEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent instance = new Intent();
        final Bundle extraBundle = new Bundle();

        // For example, position 1 gives RECORDER_ACTION = WIDGET_REQUESTS_PAUSE_RECORD and the
        // pauseRecording string as the blurb. Any other position, such as -1 with nothing
        // selected, matches no case, and an empty bundle with no blurb is still returned.
        final int position = activity.actionSpinner.getSelectedItemPosition();
        switch (position) {
            case 0: {
                extraBundle.putString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION", "WIDGET_REQUESTS_START_RECORD");
                instance.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", activity.getString(ResourceIds.startRecording));
                break;
            }
            case 1: {
                extraBundle.putString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION", "WIDGET_REQUESTS_PAUSE_RECORD");
                instance.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", activity.getString(ResourceIds.pauseRecording));
                break;
            }
            case 2: {
                extraBundle.putString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION", "WIDGET_REQUESTS_STOP_RECORD");
                instance.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", activity.getString(ResourceIds.stopRecording));
                break;
            }
        }

        instance.putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", extraBundle);

        // The result must be set before finish() so the launching activity receives it with
        // RESULT_OK.
        activity.setResult(android.app.Activity.RESULT_OK, instance);

        activity.finish();
    }
}
