/*
 * Opens the translation project's page.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Activity;
import android.view.View;

import unnamed.AnalyticsTracker;
import unnamed.ResourceIds;
import unnamed.UrlOpener;

/**
 * Click listener that opens the translation project page. The address comes from the
 * translateWebsite string resource and is opened through UrlOpener, with the activity as context.
 */
class JoinTranslateProjectListener implements View.OnClickListener {
    final Activity activity;

    JoinTranslateProjectListener(Activity activity, AnalyticsTracker analyticsTracker) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.getString(ResourceIds.translateWebsite));
    }
}
