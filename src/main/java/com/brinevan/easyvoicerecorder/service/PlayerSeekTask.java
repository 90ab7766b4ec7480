/*
 * Seeks on the engine thread, and skips the seek when the player has already been released and
 * cleared.
 */
package com.brinevan.easyvoicerecorder.service;

class PlayerSeekTask implements Runnable {
	final BackgroundMediaPlayer owner;
	final double seekPercent;
	
	PlayerSeekTask(
			final BackgroundMediaPlayer owner, final double seekPercent) {
		this.owner = owner;
		this.seekPercent = seekPercent;
	}
		
	@Override
	public void run() {
		if (owner.player != null) {
			owner.seekToPercent(seekPercent);
		}
	}
}
