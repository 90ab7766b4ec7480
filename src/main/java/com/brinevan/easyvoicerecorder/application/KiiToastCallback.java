/*
 * Status listener given to KiiLoginManager. A grant sends a broadcast asking the main activity to
 * check the license again. A failure shows its description as a long toast.
 */
package com.brinevan.easyvoicerecorder.application;

import android.widget.Toast;

import unnamed.Broadcasts;
import unnamed.StatusListener;

class KiiToastCallback implements StatusListener {
	final FreeKiiChinaApplication application;
	KiiToastCallback(FreeKiiChinaApplication application) {
		this.application = application;
	}
	@Override
	public void onGranted() {
		Broadcasts.sendRelaunchMainActivity(application);
	}
	@Override
	public void onFailure(String description) {
		Toast.makeText(application, description, Toast.LENGTH_LONG).show();
	}
}
