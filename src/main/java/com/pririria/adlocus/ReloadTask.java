/*
 * Calls reload on a weakly held layout, doing nothing once the layout has been collected.
 */
package com.pririria.adlocus;

import java.lang.ref.WeakReference;

class ReloadTask implements Runnable {
	private WeakReference<AdLocusLayout> layoutRef;

	public ReloadTask(AdLocusLayout layout) {
		this.layoutRef = new WeakReference<AdLocusLayout>(layout);
	}

	@Override
	public void run() {
		AdLocusLayout layout = layoutRef.get();
		if (layout != null) {
			layout.reload();
		}
	}

}
