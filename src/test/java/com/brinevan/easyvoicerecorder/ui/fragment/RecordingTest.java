/*
 * Robolectric tests cover the recorder tab and RecorderService. They record through the activity's
 * buttons or the bound service, then read the written WAV file back with le() to check header
 * fields and sample peaks. Other tests check the licence-gated gain and noise-gate controls, the
 * repair of an interrupted WAV at the next start, the free-space estimate and the stop when space
 * runs out. A last test covers audio effects, whose use is verified through the app's log lines
 * captured by ShadowLog. setUp only fetches the shared RecordingSettings, which tests change
 * before starting a recording.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuInflater;

import com.brinevan.easyvoicerecorder.AppHost;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;
import com.brinevan.easyvoicerecorder.ui.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.UUID;

import unnamed.FilterMode;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;
import unnamed.SilenceMode;
import unnamed.TestLicence;
import unnamed.WavWriter;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private Application app;
    private RecordingSettings settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
        settings = ((BaseApplication) app).getComponent().getRecordingSettings();
    }

    /**
     * Reads size bytes starting at at as an unsigned little-endian integer, taking the highest
     * byte first. For example, bytes 44 AC 00 00 give 0xAC44, which is 44100. With size 2 the
     * result can exceed Short.MAX_VALUE, so callers cast to short to get a signed sample.
     */
    private static int le(byte[] b, int at, int size) {
        int v = 0;
        for (int i = size - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }

    @Test
    public void recorderTabRecordsAToneIntoAWaveFile() throws Exception {
        // A null action opens the main activity on its default page, the recorder tab.
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        activity.findViewById(ViewIds.buttonRecordPause).performClick();
        final File file = settings.getOutputFile();
        assertTrue(file.getName().endsWith(".wav"));
        TestDevice.pass(1500);
        // A nonzero meter level shows audio is being captured during the recording.
        assertTrue(((ProgressBar) activity.findViewById(ViewIds.vuMeterView)).getProgress() > 0);
        assertTrue(((TextView) activity.findViewById(ViewIds.textViewTimer)).getText().toString().startsWith("00:0"));
        activity.findViewById(ViewIds.buttonStop).performClick();
        // The wait lets the service finish the file and write the final header sizes before it is
        // read.
        TestDevice.pass(300);

        final byte[] data = new byte[(int) file.length()];
        final RandomAccessFile in = new RandomAccessFile(file, "r");
        in.readFully(data);
        in.close();
        assertEquals("RIFF", new String(data, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(data, 8, 4, "US-ASCII"));
        // In the standard 44-byte WAV header, offset 22 holds the channel count (1, mono), 24 the
        // sample rate, 34 the bits per sample and 40 the byte size of the data chunk.
        assertEquals(1, le(data, 22, 2));
        assertEquals(44100, le(data, 24, 4));
        assertEquals(16, le(data, 34, 2));
        assertEquals(data.length - 44, le(data, 40, 4));
        // More than 44100 data bytes after the header means more than half a second of 16-bit mono
        // audio at 44.1 kHz.
        assertTrue(data.length > 44 + 44100);
        int peak = 0;
        for (int i = 44; i < data.length; i += 2) {
            // The samples are 16-bit, so the loop steps by two bytes. The cast to short makes the
            // value signed before its magnitude is taken.
            peak = Math.max(peak, Math.abs((short) le(data, i, 2)));
        }
        assertTrue("peak " + peak, peak > 7000 && peak <= 8000);
    }

    @Test
    public void fullGainClipsTheToneInsteadOfWrappingIt() throws Exception {
        TestLicence.grant();
        // The highest gain is set so that the tone would exceed the 16-bit range.
        settings.setGain(20);
        final RecorderService service = AppHost.bind(RecorderService.class);
        service.startRecording();
        final File file = settings.getOutputFile();
        TestDevice.pass(600);
        service.stopRecording();
        final byte[] data = new byte[(int) file.length()];
        final RandomAccessFile in = new RandomAccessFile(file, "r");
        in.readFully(data);
        in.close();
        int peak = 0;
        for (int i = 44; i < data.length; i += 2) {
            // The signed maximum is taken without abs. Samples that wrapped around would turn
            // negative and never reach Short.MAX_VALUE, so only clipping meets the assertion.
            peak = Math.max(peak, (short) le(data, i, 2));
        }
        assertEquals(Short.MAX_VALUE, peak);
    }

    @Test
    public void gainAndNoiseGateControlsAreForLicensedUsers() {
        EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.gainLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.noiseLayout).getVisibility());

        TestLicence.grant();
        // The activity is started again because the licence is checked when the layout is built.
        activity = TestDevice.startMain(null).get();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.gainLayout).getVisibility());
        final SeekBar gain = (SeekBar) activity.findViewById(ViewIds.gainSeekBar);
        gain.setProgress(6);
        // The listener's stop-tracking callback is invoked as a finger lift would do. setProgress
        // in code does not fire it.
        shadowOf(gain).getOnSeekBarChangeListener().onStopTrackingTouch(gain);
        assertEquals(6, settings.getGain());
        assertEquals("6 dB", ((TextView) activity.findViewById(ViewIds.currentGain)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.noiseSeekBar).getVisibility());

        activity.findViewById(ViewIds.noiseGateTextView).performClick();
        TestDevice.idle();
        // The dialog's items follow SilenceMode order, so the ordinal picks DROP.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(SilenceMode.DROP.ordinal());
        TestDevice.idle();
        assertEquals(SilenceMode.DROP, settings.getNoiseGateMode());
        // The first choice of DROP shows a warning dialog before the threshold bar appears.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DropSilenceWarning"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.noiseSeekBar).getVisibility());

        activity.findViewById(ViewIds.noiseGateTextView).performClick();
        TestDevice.idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(SilenceMode.DROP.ordinal());
        TestDevice.idle();
        // Picking DROP again when it is already set brings no warning.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DropSilenceWarning"));
    }

    @Test
    public void anUnfinishedWaveIsRepairedAtTheNextStart() throws Exception {
        final File folder = ((BaseApplication) app).getComponent().getAppSettings().getRecordingsFolder();
        final File unfinished = new File(folder, "Interrupted.wav");
        // A recording cut off before its sizes were written: a header that counts no samples.
        final RandomAccessFile out = new RandomAccessFile(unfinished, "rw");
        new WavWriter(out.getChannel()).writeHeader(8000, true, false);
        // 8000 bytes of sample data follow a header that counts zero of them.
        out.write(new byte[8000]);
        out.close();
        settings.setOutputFile(unfinished);

        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        AppHost.bind(RecorderService.class);
        TestDevice.pass(500);
        // Opening the app finds the unfinished file, repairs it and clears the output file
        // setting.
        assertEquals(null, settings.getOutputFile());
        final byte[] header = new byte[44];
        final RandomAccessFile in = new RandomAccessFile(unfinished, "r");
        in.readFully(header);
        in.close();
        // The RIFF size is the data size plus the 36 header bytes after that field, so 8000 + 36.
        assertEquals(8000 + 36, le(header, 4, 4));
        assertEquals(8000, le(header, 40, 4));
        final String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog shown afterwards names the repaired file.
        assertTrue(message, message.contains("Interrupted.wav"));
    }

    @Test
    public void theTimeLeftIsTheFreeSpaceOverTheBytesAMinuteOfTheFormat() {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        // 20,480,000,000 free bytes at 5,292,000 bytes a minute (WAV, 44.1 kHz, 16-bit, mono).
        assertEquals("About 3870.0 minutes left", ((TextView) activity.findViewById(ViewIds.timeRemaining)).getText().toString());
    }

    @Test
    public void aRecordingTheServiceStopsForWantOfSpaceShowsAsStoppedOnTheTab() throws Exception {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        activity.findViewById(ViewIds.buttonRecordPause).performClick();
        TestDevice.pass(300);
        assertTrue(activity.findViewById(ViewIds.buttonStop).isEnabled());
        // Robolectric's StatFs shadow now reports a block count of 1000 with only 10 free and
        // available blocks for the recording folder.
        ShadowStatFs.registerStats(settings.getOutputFile().getParentFile(), 1000, 10, 10);
        // The service checks the free space again a minute later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The disabled stop button and the visible record label show that the tab noticed the stop
        // made by the service.
        assertFalse(activity.findViewById(ViewIds.buttonStop).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.textViewRecord).getVisibility());
    }

    private static RecorderFragment recorderTab(EasyVoiceRecorderActivity activity) {
        // Position 0 of the pager is the recorder tab, under the FragmentPagerAdapter tag scheme.
        return (RecorderFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pager + ":0");
    }

    private static void deviceEffect(UUID type) {
        // Registers a pre-processing effect of the given type with the audio effect shadow, so the
        // app finds it on the device. The implementation UUID is random because only the type
        // matters.
        ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(),
                AudioEffect.EFFECT_PRE_PROCESSING, type.toString(), "test device"));
    }

    /** Whether the app logged this line: the effects it applies report each step there. */
    private static boolean logged(String message) {
        // Only exact matches of the whole message count.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void audioEffectsChosenInTheMenuOrTheSettingsApplyToTheRecording() throws Exception {
        TestLicence.grant();
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        final MenuBuilder menu = new MenuBuilder(activity);
        recorderTab(activity).onCreateOptionsMenu(menu, new MenuInflater(activity));
        recorderTab(activity).onPrepareOptionsMenu(menu);
        // With no effects registered on the device, the filters menu item is hidden.
        assertFalse(menu.findItem(ViewIds.setJellybeanFiltersMenuItem).isVisible());

        // A device with a noise suppressor and automatic gain control, but no echo canceller.
        deviceEffect(AudioEffect.EFFECT_TYPE_NS);
        deviceEffect(AudioEffect.EFFECT_TYPE_AGC);
        final Intent settingsIntent = new Intent(app, SettingsActivity.class);
        SettingsActivity screen = TestDevice.start(SettingsActivity.class, settingsIntent);
        // The echo-canceller preference is absent because that effect was not registered.
        assertNull(screen.findPreference(app.getString(ResourceIds.jellybean_acoustic_echo_canceler_key)));
        ((ListPreference) screen.findPreference(app.getString(ResourceIds.jellybean_noise_suppression_key)))
                .setValue(app.getString(ResourceIds.filter_on_value));

        recorderTab(activity).onPrepareOptionsMenu(menu);
        // The menu item appears once supported effects exist.
        assertTrue(menu.findItem(ViewIds.setJellybeanFiltersMenuItem).isVisible());
        recorderTab(activity).onOptionsItemSelected(menu.findItem(ViewIds.setJellybeanFiltersMenuItem));
        TestDevice.idle();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(ViewIds.acoustic_echo_cancel_group).getVisibility());
        // Position 1 matches the noise-suppression value "on" set in the settings screen.
        assertEquals(1, ((Spinner) dialog.findViewById(ViewIds.noise_spinner)).getSelectedItemPosition());
        ((Spinner) dialog.findViewById(ViewIds.agc_spinner)).setSelection(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        screen = TestDevice.start(SettingsActivity.class, settingsIntent);
        // Reopening the settings shows that spinner position 2 was saved as the "off" value for
        // automatic gain control.
        assertEquals(app.getString(ResourceIds.filter_off_value),
                ((ListPreference) screen.findPreference(app.getString(ResourceIds.jellybean_agc_key))).getValue());

        activity.findViewById(ViewIds.buttonRecordPause).performClick();
        // The effects are set up when recording starts, and the log lines appear asynchronously.
        TestDevice.waitUntil(() -> logged("Setting Jellybean automatic gain control enabled = false was successful."));
        assertTrue(logged("Setting Jellybean automatic gain control enabled = false was successful."));
        assertTrue(logged("Setting Jellybean noise suppressor enabled = true was successful."));
        // No echo canceller is created because the device has none.
        assertFalse(logged("Creating Jellybean acoustic echo canceler"));
        // Back to the system's own setting while recording: the app lets go of the effect at once.
        settings.setNoiseSuppressionMode(FilterMode.FILTER_SYSTEM_DEFAULT);
        assertTrue(logged("Releasing Jellybean noise suppressor"));
        activity.findViewById(ViewIds.buttonStop).performClick();
    }
}
