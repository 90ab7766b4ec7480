/*
 * Performs one ad request for a layout and routes the outcome. Success reloads the layout; a
 * network failure reports NETWORK_ERROR and reschedules; any other non-zero result reports
 * INVAILD_KEY and stops loading. Layout and activity are held weakly, and the task quietly ends if
 * either is gone.
 */
package com.pririria.adlocus;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import unnamed.AdLocusUtil;

class LoadTask implements Runnable {

	private WeakReference<AdLocusLayout> layoutRef;
	private String adKey;
	private int adType;
	private AdTargeting targeting;

	public LoadTask(AdLocusLayout layout, String adKey, int adType,
			AdTargeting targeting) {
		this.layoutRef = new WeakReference<AdLocusLayout>(layout);
		this.adKey = adKey;
		this.adType = adType;
		this.targeting = targeting;
	}

	@Override
	public void run() {
		AdLocusLayout layout = layoutRef.get();
		if (layout == null) {
			return;
		}

		Activity activity = layout.activityRef.get();
		if (activity == null) {
			return;
		}

		// The AdRequest is built once and then reused, so key, type and targeting given to later
		// tasks are ignored.
		if (layout.adRequest == null) {
			layout.adRequest = new AdRequest(new WeakReference<Context>(activity
					.getApplicationContext()), this.adKey,
					AdLocusUtil.toAdType(this.adType), activity
							.getLocalClassName(), this.targeting);
		}

		// An inactive layout clears loading so a later visibility change can start a fresh load.
		if (!layout.active) {
			layout.loading = false;
			return;
		}

		layout.adRequest.send();

		int resultCode = layout.adRequest.getResultCode();

		// -999 means the request failed on the network, any other non-zero code means the key was rejected
		if (resultCode == -999) {

			AdLocusListener listener = layout.getListener();
			if (listener != null) {
				listener.onFailedToReceiveAd(layout, AdError.NETWORK_ERROR);
			}
			layout.scheduleRequest(0);
			return;
		} else if (resultCode != 0) {

			AdLocusListener listener = layout.getListener();
			if (listener != null) {
				listener.onFailedToReceiveAd(layout, AdError.INVAILD_KEY);
			}
			layout.loading = false;
			return;
		}

		layout.reload();

	}
}
