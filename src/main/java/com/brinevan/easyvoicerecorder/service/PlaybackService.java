/*
 * Bound and started service that owns one BackgroundMediaPlayer engine for the current file and
 * keeps the process in the foreground while playing. Clients bind, call play, pause, seek and
 * stop, and register weakly held state listeners; that same listener set is handed to each new
 * engine. A handler on the thread that created the service runs the delayed work: a 5-second
 * stop-if-idle check once no engine is active and no client is bound, and a 5-second wake-lock
 * release that acquireWakeLock cancels. Audio focus is requested and abandoned only when the
 * settings allow it. A STOP_PLAYBACK start command tears down the engine the same way stop() does.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Notifier;
import unnamed.RecordingSettings;
import unnamed.WakeLockLevel;

public class PlaybackService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set to null after each stop. An engine whose released flag is set also counts as inactive,
     * so callers use isEngineActive rather than a null check.
     */
    volatile BackgroundMediaPlayer engine;
    volatile File currentFile;
    volatile boolean isBound;
    PowerManager.WakeLock wakeLock;
    /**
     * Static, so the flag is shared by every instance, survives the service being recreated in the
     * same process, and PlayRunnable reads it directly.
     */
    static volatile boolean looping;
    private Object audioFocusListener;
    private PowerManager powerManager;
    private AudioManager audioManager;
    private Notifier notificationFactory;
    /**
     * Concurrent set of weak references. Each engine gets this same set, and removeStateListener
     * can remove entries while iterating without a ConcurrentModificationException.
     */
    final Set<WeakReference<PlaybackStateListener>> listeners = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<PlaybackStateListener>, Boolean>());
    final Handler handler = new Handler();
    RecordingSettings settings;
    private final IBinder binder = new PlaybackBinder(this);
    private final BroadcastReceiver noisyReceiver = new NoisyReceiver(this);
    private final Runnable wakeLockReleaser = new WakeLockReleaser(this);
    private final Runnable stopServiceRunnable = new PlaybackStopIfIdle(this);
    
    @Override
    public void onCreate() {
        settings = ((BaseApplication) getApplication()).getComponent().getRecordingSettings();
        notificationFactory = ((BaseApplication) getApplication()).getComponent().getNotifier();
        settings.registerPreferenceListener(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }
    
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Same teardown as stop(), reached through startService with the STOP_PLAYBACK action;
        // with no active engine the intent does nothing.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("STOP_PLAYBACK")) {
            if (engine != null && !engine.released) {
                engine.stopPlayback();
                engine = null;
                abandonFocusIfNeeded();
                
                stopForeground(true);
                if (!isBound) scheduleStopService();
            }
        }
        
        return Service.START_NOT_STICKY;
    }
    
    public File getCurrentFile() {
        return currentFile;
    }
    
    /**
     * Goes foreground before touching the engine, and requests audio focus on every path.
     */
    public void play(final File newFile, final double startAtNormalizedPosition) {
        startForegroundCompat(notificationFactory.getPlaybackNotificationId(), notificationFactory.createPlayingNotification());
        
        if (isEngineActive()) {
            // If the same file already has a live engine, playback resumes and
            // startAtNormalizedPosition is ignored; a different file stops the old engine before a
            // new one is built at the given position.
            if (currentFile.equals(newFile)) {
                engine.startPlayback();
            } else {
                engine.stopPlayback();
                currentFile = newFile;
                engine = new BackgroundMediaPlayer(this, this, handler, listeners, startAtNormalizedPosition);
            }
        } else {
            currentFile = newFile;
            engine = new BackgroundMediaPlayer(this, this, handler, listeners, startAtNormalizedPosition);
        }
        requestFocusIfNeeded();
    }
    
    public boolean toggleLooping() {
        looping = !looping;
        return looping;
    }
    
    public void pause() {
        if (isEngineActive()) {
            startForegroundCompat(notificationFactory.getPlaybackNotificationId(), notificationFactory.createPausedPlaybackNotification());
            engine.pausePlayback();
            abandonFocusIfNeeded();
        }
    }
    
    /**
     * Example: with notifications off on API 18 or later, the service does not go foreground at
     * all; below API 18 it still goes foreground, but with icon 0. With notifications on, it
     * always goes foreground.
     */
    private void startForegroundCompat(final int id, final Notification notification) {
        final boolean hasJellyBeanMr2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            hasJellyBeanMr2 = true;
        } else {
            hasJellyBeanMr2 = false;
        }
        
        final boolean showNotification = settings.isShowingServiceNotifications();
        
        if (showNotification || !showNotification && !hasJellyBeanMr2) {
            if (!showNotification && !hasJellyBeanMr2) notification.icon = 0;
            startForeground(id, notification);
        }
    }
    
    /**
     * Nulling the engine makes isEngineActive false. Then the notification is dropped and, if no
     * client is bound, a stop is scheduled 5 seconds later.
     */
    public void stop() {
        if (isEngineActive()) {
            engine.stopPlayback();
            engine = null;
            abandonFocusIfNeeded();
            
            stopForeground(true);
            if (!isBound) scheduleStopService();
        }
    }
    
    final boolean isEngineActive() {
        return engine != null && !engine.released;
    }
    
    public void seek(final double normalizedPosition) {
        if (isEngineActive()) {
            engine.seekTo(normalizedPosition);
        }
    }
    
    public boolean addPositionListener(final PlaybackPositionListener listener) {
        if (isEngineActive()) {
            engine.queryPosition(listener);
            return true;
        }
        
        return false;
    }
    
    public boolean isPlaying() {
        return isEngineActive();
    }
    
    final void acquireWakeLock() {
        // The pending delayed release is cancelled first, so a release posted earlier by
        // scheduleWakeLockRelease cannot drop the lock acquired here.
        cancelWakeLockRelease();
        if (wakeLock == null || !wakeLock.isHeld()) {
            final int wakeLockType;
            final WakeLockLevel power = settings.getPlaybackWakeLockLevel();
            // The lock level comes from the settings; any value other than the two screen levels
            // maps to a partial, CPU-only lock.
            switch (power) {
                case SCREEN_BRIGHT:
                    wakeLockType = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
                    break;
                case SCREEN_DIM:
                    wakeLockType = PowerManager.SCREEN_DIM_WAKE_LOCK;
                    break;
                default:
                    wakeLockType = PowerManager.PARTIAL_WAKE_LOCK;
                    break;
            }
            wakeLock = powerManager.newWakeLock(wakeLockType | PowerManager.ACQUIRE_CAUSES_WAKEUP, "PlaybackService");
            wakeLock.acquire();
        }
    }
    
    final void scheduleWakeLockRelease() {
        if (wakeLock != null && wakeLock.isHeld()) {
            // Posts a release for 5000 ms later, only while a lock is held. A resume within that
            // time calls acquireWakeLock, which cancels the release and keeps the same lock.
            handler.postDelayed(wakeLockReleaser, 5000);
        }
    }
    
    final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
    
    private void cancelWakeLockRelease() {
        handler.removeCallbacks(wakeLockReleaser);
    }
    
    private void requestFocusIfNeeded() {
        if (settings.isPlaybackAudioStateChangeAllowed()) requestAudioFocus();
    }
    
    final void requestAudioFocus() {
        // The listener is created once and reused, so abandonAudioFocus passes the same object
        // that was registered with requestAudioFocus.
        if (audioFocusListener == null) {
            audioFocusListener = new AudioFocusListener(this);
        }
        
        // Requests permanent focus for the music stream; the returned grant result is not checked.
        audioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener) audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
    
    final void abandonFocusIfNeeded() {
        if (settings.isPlaybackAudioStateChangeAllowed()) abandonAudioFocus();
    }
    
    final void abandonAudioFocus() {
        audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) audioFocusListener);
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        isBound = true;
        cancelStopService();
        return binder;
    }
    
    @Override
    public void onRebind(final Intent intent) {
        isBound = true;
        cancelStopService();
    }
    
    @Override
    public boolean onUnbind(final Intent intent) {
        // Unbinding with no active engine drops the foreground and schedules the 5-second stop; a
        // playing or paused engine keeps the service alive.
        if (!isEngineActive()) {
            stopForeground(true);
            scheduleStopService();
        }
        isBound = false;
        // Returning true makes the system call onRebind for later binds, and onRebind cancels the
        // pending stop.
        return true;
    }
    
    final void scheduleStopService() {
        // Each call posts another entry. cancelStopService removes all pending posts of this
        // runnable, so any bind clears every scheduled stop.
        handler.postDelayed(stopServiceRunnable, 5000);
    }
    
    private void cancelStopService() {
        handler.removeCallbacks(stopServiceRunnable);
    }
    
    @Override
    public void onDestroy() {
        unregisterReceiver(noisyReceiver);
        settings.unregisterPreferenceListener(this);
        // Stops an active engine so that playback does not continue after the service is gone; the
        // wake lock is released after that.
        if (isEngineActive()) {
            engine.stopPlayback();
            engine = null;
        }
        
        releaseWakeLock();
    }
    
    public void sendCurrentState(final PlaybackStateListener listener) {
        if (isEngineActive()) {
            engine.sendStateTo(listener);
        } else {
            // With no active engine, the listener gets STOPPED, the current looping flag, and no
            // completion report.
            listener.onPlaybackStateChanged(PlaybackState.STOPPED, looping, false);
        }
    }
    
    public void addStateListener(final PlaybackStateListener listener) {
        listeners.add(new WeakReference<PlaybackStateListener>(listener));
    }
    
    public void removeStateListener(final PlaybackStateListener listener) {
        // Matches on the referent by identity and removes every reference to that listener;
        // iterating the concurrent set while removing from it is allowed.
        for (WeakReference<PlaybackStateListener> reference : listeners) {
            if (reference.get() == listener) {
                listeners.remove(reference);
            }
        }
    }
    
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The changed key is handled later on the handler's thread by PlaybackPreferenceListener,
        // not inside this callback.
        handler.post(new PlaybackPreferenceListener(this, key));
    }
}
