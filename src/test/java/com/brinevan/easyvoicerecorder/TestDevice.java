/*
 * What a test device provides: free storage, a microphone that hears a 440 Hz tone, the app's
 * services bound on request, and an unlicensed user.
 */
package com.brinevan.easyvoicerecorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

import unnamed.TestLicence;

import static org.robolectric.Shadows.shadowOf;

public final class TestDevice {
    private TestDevice() {
    }

    /** Storage, microphone and services as on a device; the user starts unlicensed. */
    public static RecorderService setUp() {
        TestLicence.reset();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000000, 5000000, 5000000);
        // The app resolves the storage root once per process, as a device's does not move; here each
        // test has its own directories, so the first one is kept in being.
        final File root = ((BaseApplication) RuntimeEnvironment.getApplication()).getComponent().getAppSettings().getStorageRoot();
        root.mkdirs();
        ShadowStatFs.registerStats(root, 10000000, 5000000, 5000000);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 10000000, 5000000, 5000000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (sample++) / 44100.0));
                }
                // A microphone delivers its samples in real time.
                try {
                    Thread.sleep(sizeInShorts * 1000L / 44100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        return AppHost.bindServices();
    }

    public static ActivityController<EasyVoiceRecorderActivity> startMain(String action) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyVoiceRecorderActivity.class);
        intent.setAction(action);
        final ActivityController<EasyVoiceRecorderActivity> controller =
                Robolectric.buildActivity(EasyVoiceRecorderActivity.class, intent).setup().visible();
        idle();
        return controller;
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        final T activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Lets the main thread run what is due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread and, in real time, on the app's own threads. */
    public static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass until the condition holds, five seconds at most. */
    public static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            pass(50);
        }
    }
}
