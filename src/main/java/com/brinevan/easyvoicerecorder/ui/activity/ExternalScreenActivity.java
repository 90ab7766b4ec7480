/*
 * Base for screens built on the plain Activity class instead of ActionBarSherlock: it creates an
 * AnalyticsSessionHandler in onCreate and starts and stops it in onStart and onStop. Subclasses
 * must call super.onCreate, or onStart would find no handler.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.AnalyticsSessionHandler;

public abstract class ExternalScreenActivity extends Activity {
    private AnalyticsSessionHandler screenHelper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = ((BaseApplication) getApplication()).getComponent().getAdViewProvider().createSessionHandler(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenHelper.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenHelper.stopSession();
    }
}
