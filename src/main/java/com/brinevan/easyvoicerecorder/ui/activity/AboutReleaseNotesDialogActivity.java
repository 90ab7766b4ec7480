/*
 * Shows the changelog raw text in the shared about-dialog layout, after the base onCreate has
 * bound the text view.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;

import unnamed.RawIds;

public class AboutReleaseNotesDialogActivity extends AboutDialogActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.showAboutText(RawIds.changelog);
    }
}
