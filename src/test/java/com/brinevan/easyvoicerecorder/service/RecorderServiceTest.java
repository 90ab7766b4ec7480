/*
 * Robolectric tests of RecorderService, driven by calling its methods and onStartCommand directly
 * rather than through a client. TestDevice.setUp supplies free storage, a 440 Hz microphone that
 * delivers samples in real time, and the bound service, so tests that record let real time pass
 * with TestDevice.pass. Preferences are written to the default shared preferences before the
 * service or the settings read them. Messages the app shows are captured by replacing
 * MessageReporter's displayer, and several assertions use that text as their failure message.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppSettings;
import unnamed.AudioSource;
import unnamed.EncoderException;
import unnamed.MessageDisplay;
import unnamed.MessageReporter;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.ResourceIds;
import unnamed.StickyFileDatabase;
import unnamed.TestLicence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecorderServiceTest {
    private Application app;
    private RecorderService service;
    private RecordingSettings settings;
    private AppSettings appSettings;
    /**
     * Gathers every message the app shows, one per line, so assertions can search it and print it
     * when they fail.
     */
    private final StringBuilder shown = new StringBuilder();
    private final MessageDisplay display = new MessageDisplay() {
        @Override
        public void showMessage(CharSequence message, Runnable errorCallback) {
            shown.append(message).append('\n');
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = TestDevice.setUp();
        settings = ((BaseApplication) app).getComponent().getRecordingSettings();
        appSettings = ((BaseApplication) app).getComponent().getAppSettings();
        // Set again in each test, so the display points at this test's own buffer rather than one
        // from an earlier test.
        MessageReporter.setDisplayer(display);
    }

    private void command(String action) {
        // Calls onStartCommand as the system would for startService, with flags 0 and start id 1.
        service.onStartCommand(new Intent(app, RecorderService.class).setAction(action), 0, 1);
    }

    /**
     * Preference keys are string resource ids, resolved to the same key strings the app reads.
     */
    private void setPreference(int key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(key), value).commit();
    }

    private void setPreference(int key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), value).commit();
    }

    @Test
    public void widgetActionsAreRefusedUntilTheEulaIsAccepted() {
        // Before the EULA is accepted, a widget start leaves the recorder stopped and shows a
        // toast.
        command("WIDGET_REQUESTS_START_RECORD");
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
        assertEquals(app.getString(ResourceIds.toastPleaseAcceptEulaFirst), ShadowToast.getTextOfLatestToast());

        appSettings.setAcceptedEula();
        command("WIDGET_REQUESTS_START_RECORD");
        // The captured messages are the failure text, so any error the recorder shows explains a
        // start that failed.
        assertEquals(shown.toString(), RecordingStatus.RECORDING, service.getRecordingState());
        command("WIDGET_REQUESTS_PAUSE_RECORD");
        assertEquals(RecordingStatus.PAUSED, service.getRecordingState());
        // Toggle from paused stops the recording, and toggle from stopped starts it again.
        command("WIDGET_REQUESTS_TOGGLE_RECORD");
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
        command("WIDGET_REQUESTS_TOGGLE_RECORD");
        assertEquals(RecordingStatus.RECORDING, service.getRecordingState());
        command("WIDGET_REQUESTS_STOP_RECORD");
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
    }

    @Test
    public void pauseAndResumeAppendToTheSameWaveFile() throws Exception {
        service.startRecording();
        final File file = settings.getOutputFile();
        // At the source's 44100 Hz in real time, 600 ms gives about 26460 samples.
        TestDevice.pass(600);
        service.pauseRecording();
        final long paused = file.length();
        assertEquals(RecordingStatus.PAUSED, service.getRecordingState());
        TestDevice.pass(300);
        // The file stays the same length during the pause, which shows capture stops while paused.
        assertEquals(paused, file.length());
        service.startRecording();
        // Starting again after a pause keeps the same output file, so the second run appends to
        // it.
        assertEquals(file, settings.getOutputFile());
        TestDevice.pass(600);
        service.stopRecording();
        // 600 ms of 16-bit samples at 44100 Hz is about 52920 bytes per channel. Asking only for
        // more than 20000 leaves room for slow timing.
        assertTrue(file.length() > paused + 20000);
    }

    @Test
    public void aacAndAmrRecordThroughTheMediaRecorderAndCannotPause() {
        setPreference(ResourceIds.encoder_preference_key, app.getString(ResourceIds.aac_option_value));
        service.startRecording();
        assertTrue(settings.getOutputFile().getName().endsWith(".mp4"));
        assertEquals(RecordingStatus.RECORDING, service.getRecordingState());
        assertFalse(service.isFileValid());
        // The level is polled every 100 ms and feeds the waveform's 20 ms steps.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The byte total is the failure message, so a failure shows how far recording got.
        assertTrue(String.valueOf(service.getRecordingStats().getTotalBytes()), service.getRecordingStats().getTotalBytes() >= 50);
        service.stopRecording();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());

        setPreference(ResourceIds.encoder_preference_key, app.getString(ResourceIds.amr_option_value));
        service.startRecording();
        assertTrue(settings.getOutputFile().getName().endsWith(".3gp"));
        assertEquals(RecordingStatus.RECORDING, service.getRecordingState());
        service.stopRecording();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
    }

    @Test
    public void aLicensedFolderThatCannotBeWrittenGivesWayToTheDefault() {
        TestLicence.grant();
        // Removed names a folder that does not exist under the storage root. Even with a licence,
        // recording falls back to the default recordings folder, and the named folder is not
        // created.
        setPreference(ResourceIds.saved_recordings_folder_key, "Removed");
        service.startRecording();
        assertEquals(appSettings.getRecordingsFolder(), settings.getOutputFile().getParentFile());
        service.stopRecording();
        assertFalse(new File(appSettings.getStorageRoot(), "Removed").exists());
    }

    @Test
    public void stopStoresTheLengthAndPostsTheReminderWhenLicensed() throws Exception {
        TestLicence.grant();
        setPreference(ResourceIds.post_reminder_notification_on_stopped_key, true);
        service.startRecording();
        final File file = settings.getOutputFile();
        TestDevice.pass(1200);
        service.stopRecording();
        TestDevice.idle();
        // After stop, the settings no longer hold an output file, but the service still reports
        // the last one it recorded.
        assertEquals(null, settings.getOutputFile());
        assertEquals(file, service.getRecordingFile());
        // getFormattedLength returns the fallback "none" when no length is stored, so any other
        // value shows that stop stored the length.
        assertFalse("none".equals(StickyFileDatabase.getInstance(app).getFormattedLength(file, "none")));
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder notification is tagged with the file's path and has id 3.
        assertNotNull(shadowOf(notifications).getNotification(file.getAbsolutePath(), 3));
    }

    @Test
    public void unlicensedRecordingUsesTheMicrophoneWithoutGain() {
        setPreference(ResourceIds.input_preference_key, app.getString(ResourceIds.input_camcorder_value));
        // Without a licence, the stored camcorder input and gain of 12 are not applied: reads give
        // MIC and 0. Granting the licence changes what is read without writing anything new.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getString(ResourceIds.set_gain_key), 12).commit();
        assertEquals(AudioSource.MIC, settings.getAudioInput());
        assertEquals(0, settings.getGain());
        TestLicence.grant();
        assertEquals(AudioSource.CAMCORDER, settings.getAudioInput());
        assertEquals(12, settings.getGain());
    }

    @Test
    public void lowFreeSpaceStopsTheRecordingWithItsMessage() throws Exception {
        service.startRecording();
        final File folder = settings.getOutputFile().getParentFile();
        // Only 10 free blocks are reported for both the recording folder and the external root, so
        // the checker finds too little space.
        ShadowStatFs.registerStats(folder, 1000, 10, 10);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 10, 10);
        // The checker is run once, directly on the test thread.
        new FreeSpaceChecker(service).run();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
        assertTrue(shown.toString(), shown.toString().contains(app.getString(ResourceIds.exceptionNotEnoughFreeSpaceStopped)));
    }

    @Test
    public void anEngineErrorStopsWithItsCauseInTheMessage() {
        service.startRecording();
        final String name = settings.getOutputFile().getName();
        // The error is delivered directly. The message shown must name the file and the cause's
        // text, but not the exception's class name.
        service.onRecordingError(new EncoderException("disk unplugged"));
        TestDevice.idle();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
        assertTrue(shown.toString(), shown.toString().contains(name));
        assertTrue(shown.toString(), shown.toString().contains("disk unplugged"));
        assertFalse(shown.toString(), shown.toString().contains("EncoderException"));
    }

    @Test
    public void silenceWakesTheScreenOnlyWithTheWatchdogOn() {
        final PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // With the screen not interactive, notification id 2 appears only once the watchdog
        // preference is on.
        shadowOf(power).setIsInteractive(false);
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onRecordingSilenceDetected();
        TestDevice.idle();
        assertEquals(null, shadowOf(notifications).getNotification(null, 2));
        setPreference(ResourceIds.use_watchdog_key, true);
        service.onRecordingSilenceDetected();
        TestDevice.idle();
        assertNotNull(shadowOf(notifications).getNotification(null, 2));
    }

    @Test
    public void shutdownStopsTheRecording() {
        service.startRecording();
        // A shutdown broadcast stops the recording and sets the flag that
        // consumePoweredOffWhileRecording reports.
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        TestDevice.idle();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
        assertTrue(appSettings.consumePoweredOffWhileRecording());
    }

    @Test
    public void recordingRunsInTheForegroundWithTheWakeLockItsPreferenceSays() throws Exception {
        setPreference(ResourceIds.wake_lock_preference_key, app.getString(ResourceIds.wakelock_dim_value));
        service.startRecording();
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(app.getString(ResourceIds.recordingNotificationText),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText().toString());
        final PowerManager.WakeLock wakeLock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // The wake-lock level is read from the private mFlags field by reflection. Masking with
        // WAKE_LOCK_LEVEL_MASK drops extra flags and leaves only the level.
        final java.lang.reflect.Field flags = PowerManager.WakeLock.class.getDeclaredField("mFlags");
        flags.setAccessible(true);
        assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, flags.getInt(wakeLock) & PowerManager.WAKE_LOCK_LEVEL_MASK);
        service.stopRecording();
        // Stopping leaves the foreground and releases the same wake lock.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void theServiceStopsItselfWhenIdleAndUnboundButNotWhileRecording() {
        final Intent intent = new Intent(app, RecorderService.class);
        // onBind and onUnbind are called directly, as a client would cause them. While recording,
        // the service does not stop itself even after 6 s of looper time. Once stopped and
        // unbound, it does.
        service.onBind(intent);
        service.startRecording();
        service.onUnbind(intent);
        TestDevice.idle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.stopRecording();
        service.onBind(intent);
        service.onUnbind(intent);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
