/*
 * Screen with two buttons, one to join the translation project and one to become a beta tester;
 * each gets its own listener, built with this activity and the AnalyticsTracker returned by
 * getAnalyticsTracker.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.os.Bundle;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.AnalyticsTracker;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class AboutTranslateBetaTest extends ScreenSherlockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(LayoutIds.about_translate_betatest);
        
        // The tracker is fetched once and shared by both listeners.
        final AnalyticsTracker analyticsTracker = ((BaseApplication) getApplication()).getComponent().getAnalyticsTracker();
        findViewById(ViewIds.joinTranslateProject).setOnClickListener(new JoinTranslateProjectListener(this, analyticsTracker));
        findViewById(ViewIds.becomeBetaTester).setOnClickListener(new BecomeBetaTesterListener(this, analyticsTracker));
    }
}
