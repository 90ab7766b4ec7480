/*
 * Builds the contact screen through ContactUsView.create and shares the fragment's recipients set
 * with it.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.util.HashSet;
import java.util.Set;

public class ContactUsFragment extends ViewSherlockFragment {
    final Set recipients = new HashSet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.brinevan.easyvoicerecorder.ui.view.ContactUsView.create(getSherlockActivity(),
                ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getAnalyticsTracker(), recipients);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Five seconds (5000 ms) after the fragment is destroyed, a ContactUsCleanupTask gets the
        // same recipients set. The no-argument Handler is bound to the calling thread's looper, so
        // the task runs on that thread.
        new Handler().postDelayed(new com.brinevan.easyvoicerecorder.ui.view.PendingItemsCleaner(recipients), 5000);
    }
}
