/*
 * Bound service that runs at most one file copy or move at a time on a new worker thread.
 * startTransfer takes a wake lock, goes foreground with a moving notification, and gives a
 * FileTransferTask this service plus the sources, folders and flags. The service then reads the
 * task's destinationFolder, bytesBefore, bytesCopied and totalBytes fields to answer progress
 * queries. onCreate must run before startTransfer, because it fills the power manager and notifier
 * that startTransfer uses. onDestroy releases the wake lock and leaves the foreground.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.FileOperations;
import unnamed.Notifier;
import unnamed.RecordingSettings;

public class FileTransferService extends Service {
    private final IBinder binder = new TransferBinder(this);
    private Notifier notifications;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    final Handler handler = new Handler();
    /**
     * Held weakly, so a registered listener is not kept alive by the service. setListener replaces
     * it, and clearListener drops it only if it is still the object passed in, so a stale caller
     * cannot remove a newer listener.
     */
    WeakReference<TransferListener> listener;
    
    /**
     * Non-null once a transfer has started. startTransfer ignores calls while it is set, and the
     * getters return null or -1 while it is null.
     */
    FileTransferTask transferTask;
    FileOperations fileOperations;
    RecordingSettings settings;
    
    public void setListener(final TransferListener newListener) {
        listener = new WeakReference<TransferListener>(newListener);
    }
    
    /** The listener, while it is still there; it is weakly held. */
    TransferListener currentListener() {
        return listener != null ? listener.get() : null;
    }

    public void clearListener(final TransferListener oldListener) {
        if (listener != null && listener.get() == oldListener) {
            listener = null;
        }
    }
    
    /**
     * A second call while a task exists is ignored, even with different sources or flags; the
     * caller gets no signal that it was ignored.
     */
    public void startTransfer(final List sources, final File baseFolder, final File destinationFolder, final boolean move, final boolean overwrite, final long totalBytes) {
        if (transferTask == null) {
            acquireWakeLock();
            startForeground(notifications.getTransferNotificationId(), notifications.createMovingNotification(move));
            
            transferTask = new FileTransferTask(this, sources, baseFolder, destinationFolder, move, overwrite, totalBytes);
            new Thread(transferTask).start();
        }
    }
    
    public File getDestinationFolder() {
        return transferTask != null ? transferTask.destinationFolder : null;
    }
    
    public long getTransferredBytes() {
        // Reports the sum of the task's two counters, for example bytesBefore 1000 plus
        // bytesCopied 500 gives 1500. -1 means no transfer has started.
        return transferTask != null ? transferTask.bytesBefore + transferTask.bytesCopied : -1;
    }
    
    public long getTotalBytes() {
        return transferTask != null ? transferTask.totalBytes : -1;
    }
    
    private void acquireWakeLock() {
        if (wakeLock == null || !wakeLock.isHeld()) {
            // A new lock is created only when none is held, so repeated starts do not stack
            // acquisitions that would need matching releases.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "FileTransferService");
            wakeLock.acquire();
        }
    }
    
    final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
    
    @Override
    public void onCreate() {
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        notifications = ((BaseApplication) getApplication()).getComponent().getNotifier();
        fileOperations = ((BaseApplication) getApplication()).getComponent().getFileOperations();
        settings = ((BaseApplication) getApplication()).getComponent().getRecordingSettings();
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }
    
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Not sticky: if the process is killed, the system does not recreate the service from this
        // start; it lives through binding and startForeground.
        return Service.START_NOT_STICKY;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the CPU lock so it does not outlive the service.
        releaseWakeLock();
        stopForeground(true);
    }
}
