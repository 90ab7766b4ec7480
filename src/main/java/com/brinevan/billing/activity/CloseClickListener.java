/*
 * Finishes the wrapper activity when its backdrop is tapped. The controller learns of this only
 * through the onStop that follows.
 */
package com.brinevan.billing.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final KiiWrapperActivity activity;
	CloseClickListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
