/*
 * Stops the playback service when run only if no client is bound and nothing is playing at that
 * moment.
 */
package com.brinevan.easyvoicerecorder.service;

class PlaybackStopIfIdle implements Runnable {
	final PlaybackService service;

	PlaybackStopIfIdle(final PlaybackService service) {
	    this.service = service;
	}
	
	@Override
	public void run() {
	    // If we get here and we are not bound, and the service is still idle, then we
	    // should stop the service completely.
	    if (!service.isBound && !service.isPlaying()) {
	        service.stopSelf();
	    }
	}
}
