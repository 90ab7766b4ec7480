/*
 * Contact screen whose content comes from ContactUsView.create, which also receives the
 * pendingItems set; 5000 ms after the activity is destroyed, a PendingItemsCleaner holding that
 * same set is run.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.ui.view.ContactUsView;
import com.brinevan.easyvoicerecorder.ui.view.PendingItemsCleaner;

import java.util.HashSet;
import java.util.Set;

public class ContactUsActivity extends ScreenSherlockActivity {
    final Set pendingItems = new HashSet();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(ContactUsView.create(this,
                ((BaseApplication) getApplication()).getComponent().getAnalyticsTracker(),
                pendingItems));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // new Handler() binds to the calling thread's looper, here the main thread, so the cleaner
        // runs there after the delay even though the activity is gone.
        new Handler().postDelayed(new PendingItemsCleaner(pendingItems), 5000);
    }
}
