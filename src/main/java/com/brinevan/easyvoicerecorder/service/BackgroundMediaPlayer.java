/*
 * Playback engine that owns a MediaPlayer on its own handler thread. Every player operation is
 * posted to that thread, and every state or error report is posted back to the service handler.
 * Creating it starts the thread and queues player setup at once, so playback begins without a
 * separate start call. Once released, the thread quits, later posts are dropped and getState
 * reports STOPPED, so an engine is used only once.
 */
package com.brinevan.easyvoicerecorder.service;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.util.Set;

import unnamed.AppLog;

class BackgroundMediaPlayer extends HandlerThread implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener  {
	/**
	 * Read by PlaybackPreferenceListener, which skips requesting audio focus while this is true.
	 */
	boolean pendingStart = false;

	// Set once the player has been released
	volatile boolean released = false;

	MediaPlayer player;
	final PlaybackService service;
	
	private final Handler handler;
	
	/**
	 * Create a new background MediaPlayer engine.
	 * 
	 * @param service The service
	 * @param context The context to use to obtain a MediaPlayer object
	 * @param handler Not used
	 * @param listeners Not used
	 * @param seekPercent Where to seek for the play
	 */
	BackgroundMediaPlayer(
			final PlaybackService service, final PlaybackService context,
			final Handler handler,
			final Set<WeakReference<PlaybackStateListener>> listeners, 
			final double seekPercent) {
		super("BackgroundMediaPlayer");
		
		this.service = service;
		
		start();
		// getLooper waits until the just-started thread has its looper, so this handler runs tasks
		// on the engine thread.
		this.handler = new Handler(getLooper());
		
        post(new MediaPlayerPreparer(this, service, context, seekPercent));
	}

    private void post(final Runnable r) {
        if (isAlive()) {
        	handler.post(r);
        }
	}
	
	void notifyStateChanged(final boolean error) {
        final PlaybackState state = getPlaybackState();
        service.handler
                .post(new StateChangeDispatcher(this, state, error));
    }

    final void notifyListenerState(final PlaybackState state,
			final PlaybackStateListener listener, final boolean error) {
		service.handler.post(new StateNotifier(this, listener, state, error));
	}
	
	final PlaybackState getPlaybackState() {
		final PlaybackState state;
		// released is checked as well as null because release sets it before the player is
		// cleared.
		if (player == null || released) {
			state = PlaybackState.STOPPED;
		} else {
			if (player.isPlaying()) {
				state = PlaybackState.PLAYING;
			} else {
				state = PlaybackState.PAUSED;
			}
		}
		return state;
	}
	
	@Override
	public boolean onError(final MediaPlayer player, final int what, final int extra) {
		AppLog.error("onError(): what = " + what + ", extra = " + extra);

		post(new EngineReleaseTask(this));

		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}
	
	@Override
	public void onCompletion(final MediaPlayer player) {
		post(new PlayRunnable(this));
	}
	
	final void handleError() {
		service.handler.post(new PlaybackErrorRunnable(this));
		finish();
	}
	
	final void finish() {
		// Stop our foreground status and stop the service
		service.handler.post(new StopForegroundRunnable(this));
		
		release();
				
		return;
	}
	
	/**
	 * Release the MediaPlayer and stop our handler thread.
	 */
	final void release() {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			
			// released is set before notifying so the reported state is STOPPED. quit then ends
			// the engine thread after the current task and drops anything still queued.
			released = true;

			notifyStateChanged(false);
			
			quit();
			
            player.reset();
            player.release();

            player = null;
		} else {
			released = true;
			notifyStateChanged(false);
			quit();
		}
	}
	
	void pausePlayback() {
		post(new PauseEngineRunnable(this));
	}
	
	void startPlayback() {
		post(new ResumeEngineRunnable(this));
	}
	
	void seekTo(final double seekPercent) {
		post(new PlayerSeekTask(this, seekPercent));
	}
	
	final void seekToPercent(final double seekPercent) {
		// duration is in milliseconds: a 200000 ms file at 25 percent seeks to 50000. A non-null
		// player is required.
		final int mSec = (int) (player.getDuration() * seekPercent / 100);
		player.seekTo(mSec);	
	}
	
	void stopPlayback() {
		post(new PlayerStopTask(this));
	}
	
	
	void queryPosition(final PlaybackPositionListener listener) {
		// This method has code in multiple threads!
		post(new PositionQueryTask(this, listener));
	}
	
	void sendStateTo(final PlaybackStateListener listener) {
		post(new StateReportTask(this, listener));
	}
}
