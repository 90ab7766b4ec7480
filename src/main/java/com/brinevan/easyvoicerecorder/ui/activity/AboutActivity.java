/*
 * Shows the about screen as an AboutView built from the application component's analytics tracker
 * and licence checker, and keeps that view's state across recreation: onSaveInstanceState hands the
 * outgoing bundle to the view, and onCreate passes the restored bundle back into createView.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;

import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.ui.view.AboutView;

public class AboutActivity extends ScreenSherlockActivity {
    private AboutView aboutView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        aboutView = new AboutView(this,
                ((BaseApplication) getApplication()).getComponent().getAnalyticsTracker(),
                ((BaseApplication) getApplication()).getComponent().getLicenseChecker());
        setContentView(aboutView.createView(savedInstanceState));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aboutView.saveState(outState);
    }
}
