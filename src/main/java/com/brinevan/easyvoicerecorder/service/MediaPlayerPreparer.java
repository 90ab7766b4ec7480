/*
 * Creates, starts and optionally seeks the player on the engine thread, then reports the new
 * state. Any exception, including a null result from MediaPlayer.create, ends in handleError.
 */
package com.brinevan.easyvoicerecorder.service;

import android.media.MediaPlayer;
import android.net.Uri;

class MediaPlayerPreparer implements Runnable {
	final BackgroundMediaPlayer owner;
	final PlaybackService service;
	final PlaybackService context;
	final double seekPercent;
	
	MediaPlayerPreparer(final BackgroundMediaPlayer owner, final PlaybackService service,
			final PlaybackService context, final double seekPercent) {
		this.owner = owner;
		this.service = service;
		this.context = context;
		this.seekPercent = seekPercent;
	}
	
	@Override
	public void run() {
		try {
	        owner.player = MediaPlayer.create(context, Uri.fromFile(owner.service.currentFile));

	        owner.player.setOnErrorListener(owner);
	        owner.player.setOnCompletionListener(owner);

	        owner.player.start();

	        // Only values strictly between 0 and 100 seek; 0 or 100 plays from the start.
	        if (seekPercent > 0 && seekPercent < 100) {
	        	owner.seekToPercent(seekPercent);
	        }

	        owner.notifyStateChanged(false);
		} catch (Exception e) {
			// Playback could not be started
	        owner.handleError();
		}
	}
}
