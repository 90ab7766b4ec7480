/*
 * Applies a changed playback preference. The wake lock key re-acquires a held wake lock. The audio
 * state change key requests or abandons audio focus to match the new value.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.ResourceIds;

class PlaybackPreferenceListener implements Runnable {
	final PlaybackService service;
	final String preferenceKey;
	
	PlaybackPreferenceListener(final PlaybackService service, final String preferenceKey) {
		this.service = service;
		this.preferenceKey = preferenceKey;
	}
	
	@Override
	public void run() {
		// preferenceKey must be non-null; keys other than the two checked here do nothing.
		if (preferenceKey.equals(service.getString(ResourceIds.playback_wake_lock_preference_key))) {
			// Re-acquire a held wake lock so the new setting applies.
			if (service.wakeLock != null && service.wakeLock.isHeld()) {
				service.releaseWakeLock();
				service.acquireWakeLock();
			}
		} else if (preferenceKey
				.equals(service.getString(ResourceIds.playback_allow_audio_state_change_key))) {
			if (service.settings.isPlaybackAudioStateChangeAllowed()) {
				if (service.isEngineActive()) {
				    // and the engine has no pending start
				    if (!service.engine.pendingStart) {
				        service.requestAudioFocus();
	                }
				}
			} else {
				// Turning the setting off abandons focus whether or not anything is playing.
				service.abandonAudioFocus();
			}
		}
	}
}
