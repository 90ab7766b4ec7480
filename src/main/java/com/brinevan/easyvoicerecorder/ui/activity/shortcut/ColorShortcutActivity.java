/*
 * Shows a color chooser whose red, yellow and green views each pass a matching launcher drawable
 * to createColorShortcut on this activity, through one small click listener per color.
 */
package com.brinevan.easyvoicerecorder.ui.activity.shortcut;

import android.os.Bundle;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class ColorShortcutActivity extends ShortcutActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.color_chooser);

        findViewById(ViewIds.chooseRed).setOnClickListener(new RedColorListener(this));
        findViewById(ViewIds.chooseYellow).setOnClickListener(new YellowColorListener(this));
        findViewById(ViewIds.chooseGreen).setOnClickListener(new GreenColorListener(this));
    }

}
