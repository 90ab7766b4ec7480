/*
 * Lets the component supply, for each activity, the AnalyticsSessionHandler used as its ad view.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Activity;

import unnamed.AnalyticsSessionHandler;

public interface AdViewProvider {
	public AnalyticsSessionHandler createSessionHandler(final Activity activity);
}
