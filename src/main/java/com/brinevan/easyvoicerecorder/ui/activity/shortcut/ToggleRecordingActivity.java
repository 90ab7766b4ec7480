/*
 * Sends the WIDGET_REQUESTS_TOGGLE_RECORD action to RecorderService and finishes at once. It sets
 * no content view, so it has no layout of its own.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.content.Intent;
import android.os.Bundle;

import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.ExternalScreenActivity;

public class ToggleRecordingActivity extends ExternalScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, RecorderService.class);
        intent.setAction("WIDGET_REQUESTS_TOGGLE_RECORD");
        startService(intent);
        finish();
    }
}
