/*
 * Releases the engine on its own thread, ending both playback and the thread.
 */
package com.brinevan.easyvoicerecorder.service;

class PlayerStopTask implements Runnable {
	final BackgroundMediaPlayer owner;
	
	PlayerStopTask(final BackgroundMediaPlayer owner) {
		this.owner = owner;
	}
		
	@Override
	public void run() {
		owner.release();
	}
}
