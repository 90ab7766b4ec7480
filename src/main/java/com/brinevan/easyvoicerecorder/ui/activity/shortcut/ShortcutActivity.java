/*
 * Base of the screen that returns a launcher shortcut to the main screen in a chosen colour.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.content.Intent;

import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import unnamed.ResourceIds;

public abstract class ShortcutActivity extends ActionShortcutActivity {
    void createColorShortcut(int iconResId) {
        final Intent launch = new Intent(this, EasyVoiceRecorderActivity.class);
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        createActionShortcut(iconResId, launch, getString(ResourceIds.app_name));
    }
}
