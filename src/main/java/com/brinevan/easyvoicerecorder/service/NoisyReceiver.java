/*
 * Pauses playback when the audio is about to come out of the speaker (headphones unplugged).
 */
package com.brinevan.easyvoicerecorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class NoisyReceiver extends BroadcastReceiver {
    final PlaybackService service;

    NoisyReceiver(final PlaybackService service) {
        this.service = service;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && service.isEngineActive()) {
            service.pause();
        }
    }
}
