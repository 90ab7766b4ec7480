/*
 * "Upgrade now": a server-based licence opens its own sign-in and purchase screen; otherwise the
 * market page of the Pro version opens.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.view.View;

import unnamed.EncodedStrings;
import unnamed.ResourceIds;
import unnamed.UrlOpener;

class UpgradeClickListener implements View.OnClickListener {
    final ProPitchActivity activity;

    UpgradeClickListener(ProPitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.trackEvent(EncodedStrings.eventCategory, EncodedStrings.upgradeToProAction, EncodedStrings.eventLabel);
        if (activity.upgradeState.isServerBased()) {
            activity.upgradeState.showLicenseUi(activity);
        } else {
            UrlOpener.openUrl(activity, activity.getString(ResourceIds.upgradeToProMarketPage));
        }
    }
}
