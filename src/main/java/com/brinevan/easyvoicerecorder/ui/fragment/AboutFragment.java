/*
 * Hosts an AboutView and hands it both view creation and instance-state saving. The view is built
 * from the activity plus app info and preferences taken from the application component.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

public class AboutFragment extends ViewSherlockFragment {
    private com.brinevan.easyvoicerecorder.ui.view.AboutView aboutView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application object is cast to BaseApplication, so the app must run with that
        // application class. The view made here is the same one that onSaveInstanceState writes
        // to.
        aboutView = new com.brinevan.easyvoicerecorder.ui.view.AboutView(getSherlockActivity(),
                ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getAnalyticsTracker(),
                ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getLicenseChecker());
        return aboutView.createView(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aboutView.saveState(outState);
    }
}
