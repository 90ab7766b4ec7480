/*
 * Click handler for the in-house banner card. It first records an analytics event through the
 * factory's tracker, then starts ProPitchActivity from the activity that hosts the banner. The
 * tracker is reached through the factory, so the click is logged on the factory's own tracker.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Activity;
import android.content.Intent;

import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

import unnamed.CardClickHandler;
import unnamed.EncodedStrings;

class ProPitchAdListener implements CardClickHandler {
	final BannerAdFactory factory;
	final Activity activity;

	ProPitchAdListener(BannerAdFactory factory, Activity activity) {
		this.factory = factory;
		this.activity = activity;
	}

	@Override
	public void onClick() {
		factory.analyticsTracker.trackEvent(EncodedStrings.eventCategory, EncodedStrings.eventAction, EncodedStrings.proPitchLabel);
		Intent proPitchActivityIntent = new Intent(activity, ProPitchActivity.class);
		activity.startActivity(proPitchActivityIntent);
	}
}
