/*
 * Long-running service that drives one RecordingController and mirrors its status into a
 * foreground notification, wake locks, widget views and UI refresh broadcasts. Commands come two
 * ways: bound clients call the start, pause and stop methods directly, and widget or plugin
 * intents reach onStartCommand, which gates each one on EULA acceptance and the current status.
 * Each start first goes through the Bluetooth SCO recorder; only when it returns false do the
 * space and folder checks run before the controller starts and the free-space checker is posted.
 * Every state change ends in updateStateNotification, and each start command and unbind schedules
 * a 5-second StopServiceIfIdle check that binding cancels.
 */
package com.brinevan.easyvoicerecorder.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.widget.AbstractRecorderWidgetProvider;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.AppSettings;
import unnamed.AudioInListener;
import unnamed.BluetoothRecorder;
import unnamed.Broadcasts;
import unnamed.EncoderException;
import unnamed.LicenseChecker;
import unnamed.AppLog;
import unnamed.MediaFiles;
import unnamed.MediaScanner;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.Notifier;
import unnamed.ProximitySensorChecker;
import unnamed.RecordingBuffer;
import unnamed.RecordingController;
import unnamed.RecordingInfo;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.ResourceIds;
import unnamed.WakeLockLevel;

public class RecorderService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener, AudioInListener {
    /**
     * Created in onCreate and used by nearly every method, so no command can be handled before
     * onCreate has run.
     */
    RecordingController recorder;
    AppSettings appSettings;
    PowerManager powerManager;
    BluetoothRecorder bluetoothSco;
    
    RecordingSettings settings;
    PowerManager.WakeLock wakeLock;
    private PowerManager.WakeLock proximityWakeLock;
    private MediaScanner mediaScanner;
    Notifier notifications;
    private LicenseChecker licenseChecker;
    final Handler handler = new Handler();
    /**
     * Checked once in onCreate; the proximity wake lock is only ever taken when this is true.
     */
    private boolean proximitySensorAvailable;
    private final BroadcastReceiver systemEventReceiver = new RecorderSystemReceiver(this);
    private final IBinder binder = new RecorderBinder(this);
    private final Runnable freeSpaceChecker = new FreeSpaceChecker(this);
    private final Runnable delayedStopRunnable = new StopServiceIfIdle(this);
    boolean bound;
    
    @Override
    public void onCreate() {
        licenseChecker = ((BaseApplication) getApplication()).getComponent().getLicenseChecker();
        appSettings = ((BaseApplication) getApplication()).getComponent().getAppSettings();
        notifications = ((BaseApplication) getApplication()).getComponent().getNotifier();
        settings = ((BaseApplication) getApplication()).getComponent().getRecordingSettings();
        settings.registerPreferenceListener(this);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        bluetoothSco = new BluetoothRecorder(this, settings);
        mediaScanner = new MediaScanner(this);
        
        proximitySensorAvailable = ProximitySensorChecker.hasProximitySensor(this);
        
        recorder = new RecordingController(this, this, settings, licenseChecker);
        // The recovery check starts right after the controller is built, before any command can
        // arrive.
        recorder.startRecoveryCheck();
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // Both shutdown actions stop recording, and SCO state changes drive the Bluetooth
        // recorder; RecorderSystemReceiver handles all three.
        filter.addAction("android.intent.action.QUICKBOOT_POWEROFF");
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        registerReceiver(systemEventReceiver, filter);
        
        // The widgets show the status the controller reports right after it is created.
        AbstractRecorderWidgetProvider.updateViews(this, getRecordingState(), isFileValid(), settings);
        
        // Makes the service start out of the foreground; updateStateNotification brings it into
        // the foreground only when the status is not STOPPED.
        stopForeground(true);
    }
    
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null && intent.getAction() != null) {
            // Until the EULA is accepted, every action only shows a toast, but the delayed idle
            // check below is still scheduled.
            if (!appSettings.hasAcceptedEula()) {
                MessageReporter.showMessage(this, MessageType.TOAST, getString(ResourceIds.toastPleaseAcceptEulaFirst));
            } else if (intent.getAction().equals("WIDGET_REQUESTS_START_RECORD")) {
                // Start is skipped only when already RECORDING. From PAUSED this resumes, because
                // startRecording treats PAUSED as a resume.
                if (getRecordingState() != RecordingStatus.RECORDING) {
                    startRecording();
                    Broadcasts.sendRefreshRecorderUi(this);
                }
            } else if (intent.getAction().equals("WIDGET_REQUESTS_PAUSE_RECORD")) {
                // Pause applies only while RECORDING with a valid file; otherwise the intent
                // changes nothing and no refresh is sent.
                if (getRecordingState() == RecordingStatus.RECORDING && isFileValid()) {
                    pauseRecording();
                    Broadcasts.sendRefreshRecorderUi(this);
                }
            } else if (intent.getAction().equals("WIDGET_REQUESTS_STOP_RECORD")) {
                if (getRecordingState() != RecordingStatus.STOPPED) {
                    stopRecording();
                    Broadcasts.sendRefreshRecorderUi(this);
                }
            } else if (intent.getAction().equals("WIDGET_REQUESTS_TOGGLE_RECORD")) {
                // STOPPED starts recording; any other status, including PAUSED or
                // WAITING_FOR_BLUETOOTH, stops it. The refresh broadcast is sent either way.
                if (getRecordingState() == RecordingStatus.STOPPED) {
                    startRecording();
                } else {
                    stopRecording();
                }
                Broadcasts.sendRefreshRecorderUi(this);
            } else if (intent.getAction().equals("WIDGET_REQUESTS_UPDATE_VIEWS")) {
                AbstractRecorderWidgetProvider.updateViews(this, getRecordingState(), isFileValid(), settings);
            }
        }
        
        // Every start command schedules the idle check, including ones with no action.
        // START_STICKY asks the system to recreate the service after a kill, and a recreated
        // service with no pending intents gets a null intent, which goes straight to this
        // scheduling.
        scheduleStopService();
        return Service.START_STICKY;
    }
    
    public void startRecording() {
        licenseChecker.checkLicense();
        
        // startBluetooth is given a task that can redo the start. When it returns true, nothing
        // starts here and only the notification is updated, and getRecordingState reports
        // WAITING_FOR_BLUETOOTH while its start is pending.
        if (!bluetoothSco.startBluetooth(new RecorderActionTask(this))) {
            // Resume or fresh start is decided before the checks. Both need minimum free space; a
            // fresh start also needs a writable folder; a resume instead needs the controller's
            // current file to still exist.
            boolean isResuming = getRecordingState() == RecordingStatus.PAUSED;
            final File currentFolder = settings.getStorageDirectory();
            
            if (!MediaFiles.hasMinimumSpace(currentFolder)) {
                MessageReporter.showMessage(this, MessageType.CALLBACK, getString(ResourceIds.exceptionNotEnoughFreeSpaceStartResume));
            } else if (!isResuming && !currentFolder.canWrite()) {
                MessageReporter.showMessage(this, MessageType.CALLBACK, getString(ResourceIds.cannotWriteToCurrentFolder));
            } else if (isResuming && (recorder.getFile() == null || !recorder.getFile().exists())) {
                MessageReporter.showMessage(this, MessageType.CALLBACK, getString(ResourceIds.exceptionFileNoLongerExists));
            } else {
                try {
                    recorder.start();
                    // The free-space checker is posted as soon as recording starts; pauseRecording
                    // and stopRecording remove it.
                    handler.post(freeSpaceChecker);
                    // Only fresh starts are counted, not resumes.
                    if (!isResuming) appSettings.incrementRecordingCount();
                } catch (EncoderException e) {
                    handleRecordingError(e);
                }
            }
        }
        updateStateNotification();
    }
    
    /**
     * Walks the cause chain and joins each non-null localized message with a newline. Example: an
     * EncoderException "encode failed" caused by an IOException "disk full" gives "encode
     * failed\ndisk full". If the outer message is null, the text begins with "\n".
     */
    void appendErrorMessage(final StringBuilder builder, Throwable t) {
        if (t.getLocalizedMessage() != null) {
            builder.append(t.getLocalizedMessage());
        }
        if (t.getCause() != null) {
            builder.append("\n");
            appendErrorMessage(builder, t.getCause());
        }
    }
    
    public void startRecordingToFile(final File file) {
        licenseChecker.checkLicense();

        // Like startRecording, but continues into the given file through recorder.resume. There is
        // no PAUSED branch and no check that the file exists, and the recording count is not
        // incremented.
        if (!bluetoothSco.startBluetooth(new FileActionTask(this, file))) {
            final File currentFolder = settings.getStorageDirectory();
            
            if (!MediaFiles.hasMinimumSpace(currentFolder)) {
                MessageReporter.showMessage(this, MessageType.CALLBACK, getString(ResourceIds.exceptionNotEnoughFreeSpaceStartResume));
            } else if (!currentFolder.canWrite()) {
                MessageReporter.showMessage(this, MessageType.CALLBACK, getString(ResourceIds.cannotWriteToCurrentFolder));
            } else {
                try {
                    recorder.resume(file);
                    handler.post(freeSpaceChecker);
                } catch (EncoderException e) {
                    handleRecordingError(e);
                }
            }
        }
        updateStateNotification();
    }

    void handleRecordingError(EncoderException e) {
        // Stops first so the notification, wake locks and Bluetooth are released before the error
        // is shown. The file name in the message is read after the stop.
        stopRecording();
        AppLog.error(e);
        final StringBuilder builder = new StringBuilder();
        appendErrorMessage(builder, e);
        MessageReporter.showMessage(this, MessageType.CALLBACK, String.format(getString(ResourceIds.recordingErrorWithCause), recorder.getFileName(), builder.toString()));
        
        // The output file setting is reset after the failure, and the UI is told to refresh.
        settings.resetOutputFile();
        Broadcasts.sendRefreshRecorderUi(this);
    }
    
    public void pauseRecording() {
        recorder.pause();
        // Bluetooth is stopped on pause too, so a resume goes through startBluetooth again.
        handler.removeCallbacks(freeSpaceChecker);
        bluetoothSco.stopBluetooth();
        updateStateNotification();
    }
    
    @SuppressLint("NewApi")
    public void stopRecording() {
        recorder.stop();
        handler.removeCallbacks(freeSpaceChecker);
        bluetoothSco.stopBluetooth();
        updateStateNotification();
        
        // The reminder uses the controller's file only if it still exists on disk.
        if (settings.isReminderOnStopEnabled()) {
            final File f = recorder.getFile();
            if (f != null && f.exists()) notifications.showReminderNotification(f);
        }
        
        // getRecordingFile returns the file only once the status is STOPPED, so the media scan is
        // skipped if the stop did not reach STOPPED.
        final File f = getRecordingFile();
        if (f != null && f.exists() && settings.isMtpUpdateEnabled()) {
            mediaScanner.scanFile(f);
        }
    }
    
    public File getRecordingFile() {
        // null unless the controller reports STOPPED, even when a file exists.
        return recorder.getStatus() == RecordingStatus.STOPPED ? recorder.getFile() : null;
    }
    
    final void updateStateNotification() {
        // STOPPED leaves the foreground and releases the locks. PAUSED keeps a paused notification
        // but releases the locks. Anything else, RECORDING or WAITING_FOR_BLUETOOTH, shows the
        // recording notification and acquires the locks.
        if (getRecordingState() == RecordingStatus.STOPPED) {
            stopForeground(true);
            releaseWakeLocks();
        } else if (getRecordingState() == RecordingStatus.PAUSED) {
            startForegroundCompat(notifications.getRecordingNotificationId(), notifications.createPausedRecordingNotification());
            releaseWakeLocks();
        } else {
            startForegroundCompat(notifications.getRecordingNotificationId(), notifications.createRecordingNotification());
            acquireWakeLocks();
        }
        
        if (getRecordingState() == RecordingStatus.RECORDING) {
            AppLog.info("Recording to " + recorder.getFileName());
        } else if (getRecordingState() == RecordingStatus.PAUSED) {
            AppLog.info("Recording paused");
        } else if (getRecordingState() == RecordingStatus.WAITING_FOR_BLUETOOTH) {
            // While waiting for Bluetooth, each call here shows the toast again.
            MessageReporter.showMessage(this, MessageType.TOAST, getString(ResourceIds.pleaseWaitForBluetooth));
        } else {
            AppLog.info("Recording stopped");
        }
        
        AbstractRecorderWidgetProvider.updateViews(this, getRecordingState(), isFileValid(), settings);
    }
    
    /**
     * Example: with notifications off on API 18 or later, the service does not go foreground;
     * below API 18 it goes foreground with icon 0.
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
    
    final void acquireWakeLocks() {
        // A new main lock is created only when none is held; its level comes from the settings and
        // defaults to partial.
        if (wakeLock == null || !wakeLock.isHeld()) {
            final int wakeLockType;
            final WakeLockLevel power = settings.getWakeLockLevel();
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
            wakeLock = powerManager.newWakeLock(wakeLockType | PowerManager.ACQUIRE_CAUSES_WAKEUP, "RecorderService");
            wakeLock.acquire();
        }
        // The proximity lock is added only when the device has the sensor, the setting is on and
        // no proximity lock is held; it lets the screen turn off while the sensor is covered.
        if (proximitySensorAvailable && (proximityWakeLock == null || !proximityWakeLock.isHeld())
                                     && settings.isProximityWakeLockEnabled()) {
            proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "RecorderServiceProximityWakeLock");
            proximityWakeLock.acquire();
        }
    }
    
    final void releaseWakeLocks() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            try {
                // Releases through release(int) looked up by reflection, with argument 1; if the
                // lookup or the call throws, only a warning is logged.
                final Method m = proximityWakeLock.getClass().getMethod("release", int.class);
                m.invoke(proximityWakeLock, Integer.valueOf(1));
            } catch (Exception e) {
                AppLog.warn("Could not release proximity wake lock.", e);
            } finally {
                // The field is cleared even if the release failed, so the next acquireWakeLocks
                // builds a fresh lock.
                proximityWakeLock = null;
            }
        }
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        bound = true;
        cancelStopService();
        return binder;
    }
    
    @Override
    public void onRebind(final Intent intent) {
        bound = true;
        cancelStopService();
    }
    
    @Override
    public boolean onUnbind(final Intent intent) {
        // Unbinding schedules the check even while recording; whether the service then stops is
        // left to StopServiceIfIdle.
        scheduleStopService();
        bound = false;
        return true;
    }
    
    private void scheduleStopService() {
        // Runs 5000 ms later. onBind and onRebind remove every pending post of this runnable.
        handler.postDelayed(delayedStopRunnable, 5000);
    }
    
    private void cancelStopService() {
        handler.removeCallbacks(delayedStopRunnable);
    }
    
    @Override
    public void onLowMemory() {
    }
    
    @Override
    public void onDestroy() {
        // An active recording is stopped so the notification, wake lock, Bluetooth and media-scan
        // steps of stopRecording run before teardown.
        if (getRecordingState() != RecordingStatus.STOPPED) stopRecording();
        settings.unregisterPreferenceListener(this);
        unregisterReceiver(systemEventReceiver);
    }

    public RecordingStatus getRecordingState() {
        // A pending Bluetooth start overrides whatever status the controller reports.
        return bluetoothSco.isStartPending() ? RecordingStatus.WAITING_FOR_BLUETOOTH : recorder.getStatus();
    }
    
    public RecordingInfo getRecordingInfo() {
        return recorder.getInfo();
    }
    
    public RecordingBuffer getRecordingStats() {
        return recorder.getBuffer();
    }
    
    public boolean supportsPause() {
        return recorder.supportsPause();
    }

    public void setReadRateHigh() {
        recorder.setReadDivisor(20);
    }

    public void setReadRateMedium() {
        recorder.setReadDivisor(10);
    }

    public void setReadRateLow() {
        recorder.setReadDivisor(2);
    }
    
    public boolean isFileValid() {
        return recorder.isFileValid();
    }

    public long getRecordingDuration() {
        return recorder.getDuration();
    }

    @Override
    public void onRecordingError(final Throwable cause) {
        // Posted so RecordingErrorNotifier runs on the handler's thread, whichever thread reported
        // the error.
        handler.post(new RecordingErrorNotifier(this, cause));
    }
    
    @Override
    public void onRecordingSilenceDetected() {
        AppLog.info("onRecordingSilenceDetected()");
        // Posted so SilenceScreenWaker runs on the handler's thread rather than the caller's.
        handler.post(new SilenceScreenWaker(this));
    }
    
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The changed key is handled on the handler's thread by WakeLockPreferenceListener.
        handler.post(new WakeLockPreferenceListener(this, key));
    }
}
