/*
 * Calls the controller's onCancelled when the purchase-fetch-failed notice is dismissed, whichever
 * way it was dismissed. It carries no data.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class PurchaseFetchDismissListener implements DialogInterface.OnDismissListener {
	final KiiWrapperActivity activity;
	PurchaseFetchDismissListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.presenter.onCancelled();
	}
}
