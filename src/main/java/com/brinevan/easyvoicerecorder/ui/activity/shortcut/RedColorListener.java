/*
 * Click listener for the color chooser. On any click it asks its ColorShortcutActivity for a
 * shortcut using the red launcher drawable.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.view.View;

import unnamed.DrawableIds;

class RedColorListener implements View.OnClickListener {
    final ColorShortcutActivity activity;

    RedColorListener(ColorShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createColorShortcut(DrawableIds.ic_launcher_red);
    }
}
