/*
 * Base for text-only about dialogs: onCreate inflates about_dialog and binds its TextView, and
 * subclasses then call showAboutText with a raw resource id.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.RawTextLoader;
import unnamed.StringUtils;
import unnamed.ViewIds;

public abstract class AboutDialogActivity extends ScreenSherlockActivity {
    private TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.about_dialog);
        aboutText = (TextView) findViewById(ViewIds.textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Must run after onCreate, because aboutText is null until then; LinkMovementMethod makes
     * links in the converted HTML respond to taps.
     */
    protected void showAboutText(final int rawResource) {
        aboutText.setText(StringUtils.toHtml(RawTextLoader.readRaw(this, rawResource)));
        aboutText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
