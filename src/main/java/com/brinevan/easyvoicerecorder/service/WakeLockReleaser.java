/*
 * Runnable that releases the playback service's wake lock when run.
 */
package com.brinevan.easyvoicerecorder.service;

class WakeLockReleaser implements Runnable {
	final PlaybackService service;
	
	WakeLockReleaser(final PlaybackService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		service.releaseWakeLock();
	}
}
