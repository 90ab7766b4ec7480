/*
 * Opens the page where one signs up to test new versions.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Activity;
import android.view.View;

import unnamed.AnalyticsTracker;
import unnamed.ResourceIds;
import unnamed.UrlOpener;

/**
 * Click listener that opens the beta-test sign-up page. The address comes from the betaTestWebsite
 * string resource and is opened through UrlOpener, with the activity as context.
 */
class BecomeBetaTesterListener implements View.OnClickListener {
    final Activity activity;

    BecomeBetaTesterListener(Activity activity, AnalyticsTracker analyticsTracker) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.getString(ResourceIds.betaTestWebsite));
    }
}
