/*
 * Applies an engine state change on the service handler. It manages the wake lock and audio focus
 * and tells every live listener, but only when this is the current engine or no engine is set.
 */
package com.brinevan.easyvoicerecorder.service;

import java.lang.ref.WeakReference;

class StateChangeDispatcher implements Runnable {
	final BackgroundMediaPlayer owner;
	final PlaybackState state;
	final boolean notifyListeners;
	
	StateChangeDispatcher(final BackgroundMediaPlayer owner, final PlaybackState state,
			final boolean notifyListeners) {
		this.owner = owner;
		this.state = state;
		// This flag is the error value given to notifyStateChanged.
		this.notifyListeners = notifyListeners;
	}
	
	@Override
	public void run() {
		// Only proceed if there is no current engine or this is the current engine.
		if (owner.service.engine == null || owner.service.engine == owner) {
			// Manage the wake lock
			if (state == PlaybackState.PLAYING) {
				owner.service.acquireWakeLock();
			} else {
				// Paused and stopped states both schedule a release rather than releasing the wake
				// lock at once.
				owner.service.scheduleWakeLockRelease();
			}
						
			// Manage the audio focus
			if (state == PlaybackState.STOPPED) { 
				owner.service.abandonFocusIfNeeded();
			}
			
			for (final WeakReference<PlaybackStateListener> ref : owner.service.listeners) {
				final PlaybackStateListener listener = ref.get();
				
				if (listener != null) {
					listener.onPlaybackStateChanged(state, PlaybackService.looping, notifyListeners);
				}
			}
		}
	}
}
