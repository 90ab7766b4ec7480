/*
 * Delivers a state to one listener on the service handler. The state is dropped when this engine
 * is no longer the service's current one, so a replaced engine cannot report a stale state.
 */
package com.brinevan.easyvoicerecorder.service;

class StateNotifier implements Runnable {
	final BackgroundMediaPlayer owner;
	final PlaybackStateListener listener;
	final PlaybackState state;
	final boolean notifyListeners;
	
	StateNotifier(final BackgroundMediaPlayer owner, final PlaybackStateListener listener,
			final PlaybackState state,
			final boolean notifyListeners) {
		this.owner = owner;
		this.listener = listener;
		this.state = state;
		this.notifyListeners = notifyListeners;
		
	}
	
	@Override
	public void run() {
		// Only proceed if there is no current engine or this is the current engine.
		if (owner.service.engine == null || owner.service.engine == owner) {
			// listener must be non-null.
			listener.onPlaybackStateChanged(state, PlaybackService.looping, notifyListeners);
		}
	}
}
