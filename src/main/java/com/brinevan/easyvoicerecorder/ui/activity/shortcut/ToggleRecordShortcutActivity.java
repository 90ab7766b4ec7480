/*
 * Builds, through createActionShortcut, a shortcut labelled with the app name and drawn with
 * record_normal. Its explicit intent opens ToggleRecordingActivity.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.content.Intent;
import android.os.Bundle;

import unnamed.DrawableIds;
import unnamed.ResourceIds;

public class ToggleRecordShortcutActivity extends ActionShortcutActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(this, ToggleRecordingActivity.class);
        createActionShortcut(DrawableIds.record_normal, intent, getString(ResourceIds.app_name));
    }
}
