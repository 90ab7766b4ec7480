/*
 * Base of the launcher's "create shortcut" screens: returns a shortcut that starts the target
 * intent under the given icon and label, and finishes.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.content.Intent;

import com.brinevan.easyvoicerecorder.ui.activity.ExternalScreenActivity;

public abstract class ActionShortcutActivity extends ExternalScreenActivity {
    protected void createActionShortcut(int iconResId, Intent target, String label) {
        final Intent shortcut = new Intent();
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, iconResId));
        setResult(RESULT_OK, shortcut);
        finish();
    }
}
