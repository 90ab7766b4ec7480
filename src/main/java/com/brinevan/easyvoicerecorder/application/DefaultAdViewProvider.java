/*
 * Default ad view source. Each call returns a new AnalyticsSessionStarter for the given activity,
 * and this class keeps no reference to it.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Activity;

import unnamed.AnalyticsSessionHandler;
import unnamed.AnalyticsSessionStarter;

public class DefaultAdViewProvider implements AdViewProvider {
	@Override
	public AnalyticsSessionHandler createSessionHandler(final Activity activity) {
		return new AnalyticsSessionStarter(activity);
	}
}
