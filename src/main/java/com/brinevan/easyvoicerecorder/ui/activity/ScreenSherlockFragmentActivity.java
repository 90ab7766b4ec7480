/*
 * Fragment-capable twin of ScreenSherlockActivity, used by the tabbed main screen and the help
 * menu: onCreate builds a RecordingPresenterBase from the application component's licence checker,
 * recording settings, a per-activity session handler and an OrientationController, and later
 * lifecycle callbacks are forwarded to it. Subclasses must call super.onCreate first.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.brinevan.easyvoicerecorder.application.ApplicationComponent;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.OrientationController;
import unnamed.RecordingPresenterBase;

public abstract class ScreenSherlockFragmentActivity extends SherlockFragmentActivity {
    private RecordingPresenterBase screenDelegate;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = ((BaseApplication) getApplication()).getComponent();
        screenDelegate = new RecordingPresenterBase(applicationComponent.getLicenseChecker(),
                applicationComponent.getRecordingSettings(),
                applicationComponent.getAdViewProvider().createSessionHandler(this),
                new OrientationController(this));
        screenDelegate.onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenDelegate.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenDelegate.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenDelegate.stopSession();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
