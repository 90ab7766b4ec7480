/*
 * Calls refresh on a weakly held layout, doing nothing once the layout has been collected.
 */
package com.pririria.adlocus;

import java.lang.ref.WeakReference;

class RefreshTask implements Runnable {
	private WeakReference<AdLocusLayout> layoutRef;

	public RefreshTask(AdLocusLayout layout) {
		this.layoutRef = new WeakReference<AdLocusLayout>(layout);
	}

	@Override
	public void run() {
		AdLocusLayout layout = this.layoutRef.get();
		if (layout != null) {
			layout.refresh();
		}
	}
}
