/*
 * Lets the user pick one recorder action (start, pause or stop) for a plugin setting, and
 * preselects the action already stored in the launching intent. Spinner positions 0, 1 and 2 stand
 * for WIDGET_REQUESTS_START_RECORD, WIDGET_REQUESTS_PAUSE_RECORD and WIDGET_REQUESTS_STOP_RECORD,
 * both here and in PluginSaveListener. That listener reads the spinner when OK is pressed and
 * returns the result.
 */
package com.brinevan.easyvoicerecorder.ui.activity.plugin;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.brinevan.easyvoicerecorder.plugin.PluginBundleUtils;
import com.brinevan.easyvoicerecorder.ui.activity.ExternalScreenActivity;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class PluginEditActivity extends ExternalScreenActivity {

    /**
     * Package-private so that PluginSaveListener can read the selected position.
     */
    Spinner actionSpinner;
    private Button okButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.plugin_config_layout);

        // Find views
        actionSpinner = (Spinner) findViewById(ViewIds.actionSpinner);
        okButton = (Button) findViewById(ViewIds.okButton);
        cancelButton = (Button) findViewById(ViewIds.cancelButton);

        // Initialize spinner
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, new CharSequence[]{
                getString(ResourceIds.startRecording),
                getString(ResourceIds.pauseRecording),
                getString(ResourceIds.stopRecording)});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The order of the three strings sets positions 0 to 2. Any reordering must be matched in
        // the switch below and in PluginSaveListener.
        actionSpinner.setAdapter(adapter);

        // Initialize buttons
        okButton.setOnClickListener(new PluginSaveListener(this));
        cancelButton.setOnClickListener(new PluginCancelListener(this));

        // Restore from bundle if applicable
        if (savedInstanceState == null) {
            // This runs only on first creation, so a recreated screen does not reset the spinner
            // to the stored action. Both the intent extras and the nested bundle are passed to
            // PluginBundleUtils before any key is read.
            PluginBundleUtils.clearCorruptExtras(getIntent());
            final Bundle localeBundle = getIntent().getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
            PluginBundleUtils.clearCorruptBundle(localeBundle);

            // A missing bundle, missing key, null value or unknown action leaves the spinner on
            // its default first item, start. For example, WIDGET_REQUESTS_PAUSE_RECORD selects
            // position 1.
            if (localeBundle != null && localeBundle.containsKey("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION")) {
                final String recorderAction = localeBundle.getString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION");
                if (recorderAction != null) {
                    if (recorderAction.equals("WIDGET_REQUESTS_START_RECORD")) {
                        actionSpinner.setSelection(0);
                    } else if (recorderAction.equals("WIDGET_REQUESTS_PAUSE_RECORD")) {
                        actionSpinner.setSelection(1);
                    } else if (recorderAction.equals("WIDGET_REQUESTS_STOP_RECORD")) {
                        actionSpinner.setSelection(2);
                    }
                }
            }
        }
    }

}
