/*
 * Reads duration, position and playing state on the engine thread and posts them to the service
 * handler.
 */
package com.brinevan.easyvoicerecorder.service;

class PositionQueryTask implements Runnable {
	final BackgroundMediaPlayer owner;
	final PlaybackPositionListener callback;
	
	PositionQueryTask(final BackgroundMediaPlayer owner,
			final PlaybackPositionListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (owner.player != null && !owner.released) {
			final int duration = owner.player.getDuration();
			// Converts the position to a nanoTime origin: at nanoTime 10000000000 with position
			// 3000 ms, startTime is 7000000000.
			final long startTime = System.nanoTime() - owner.player.getCurrentPosition() * 1000000L;
			final boolean playing = owner.player.isPlaying();

			
			owner.service.handler.post(
					new PositionReportTask(
							this, duration, startTime, playing));
		}
	}
}
