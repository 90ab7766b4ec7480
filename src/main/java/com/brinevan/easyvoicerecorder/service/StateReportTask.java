/*
 * Reads the engine state on the engine thread and hands it to one listener through StateNotifier
 * on the service handler, flagged as no error.
 */
package com.brinevan.easyvoicerecorder.service;

class StateReportTask implements Runnable {
	final BackgroundMediaPlayer owner;
	final PlaybackStateListener listener;
	
	StateReportTask(final BackgroundMediaPlayer owner, final PlaybackStateListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		owner.notifyListenerState(owner.getPlaybackState(), listener, false);
	}
}
