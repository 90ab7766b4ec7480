/*
 * Pauses playback on audio focus loss, but only while the user setting allows audio state changes
 * and an engine is active; it never resumes playback on its own.
 */
package com.brinevan.easyvoicerecorder.service;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final PlaybackService service;

	AudioFocusListener(final PlaybackService service) {
	    this.service = service;
	}

    @Override
    public void onAudioFocusChange(final int focusChange) {
        if (service.settings.isPlaybackAudioStateChangeAllowed()) {
            if (service.isEngineActive()) {
                // Pause on focus loss while playback is active
                switch (focusChange) {
                    // Any value not listed below matches no case and does nothing.
                    case AudioManager.AUDIOFOCUS_GAIN:
                        // Don't resume on audio focus gain.
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // We lost audio focus for a short time. So pause playback for now.
                        service.pause();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // We can duck here. Don't do anything.
                        break;
                    // A permanent loss is handled like a transient one: playback pauses and is not
                    // resumed here.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        service.pause();
                        break;
                }
            }
        }
    }
}
