/*
 * Calls the controller's onDismissed once the product-fetch-failed notice closes, whichever way it
 * was closed. It passes no data.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class ProductFetchDismissListener implements DialogInterface.OnDismissListener {
	final KiiWrapperActivity activity;
	ProductFetchDismissListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.presenter.onDismissed();
	}
}
