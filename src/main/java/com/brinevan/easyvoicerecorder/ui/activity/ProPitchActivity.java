/*
 * Upgrade pitch screen showing the proPitch text with the product name filled in, and an upgrade
 * button whose UpgradeClickListener receives this activity.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.AnalyticsTracker;
import unnamed.LayoutIds;
import unnamed.LicenseChecker;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class ProPitchActivity extends ScreenSherlockActivity {
    /**
     * Package-visible and set in onCreate before the click listener is attached, so both are ready
     * before any click can arrive.
     */
    LicenseChecker upgradeState;
    AnalyticsTracker analytics;
    private TextView pitchText;
    private View upgradeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pro_features);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        upgradeState = ((BaseApplication) getApplication()).getComponent().getLicenseChecker();
        analytics = ((BaseApplication) getApplication()).getComponent().getAnalyticsTracker();

        this.pitchText = (TextView) findViewById(ViewIds.proPitch);
        this.upgradeButton = findViewById(ViewIds.upgradeNow);

        // getString fills the proPitch format argument with the evrProProductName string.
        pitchText.setText(getString(ResourceIds.proPitch, getString(ResourceIds.evrProProductName)));
        upgradeButton.setOnClickListener(new UpgradeClickListener(this));
    }
}
