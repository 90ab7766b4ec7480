package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.AppHost;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import unnamed.RecordingSettings;
import unnamed.SilenceMode;
import unnamed.TestLicence;
import unnamed.WavWriter;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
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
        settings = ((BaseApplication) app).getComponent().getPurchaseManager();
    }

    private static int le(byte[] b, int at, int size) {
        int v = 0;
        for (int i = size - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }

    @Test
    public void recorderTabRecordsAToneIntoAWaveFile() throws Exception {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        activity.findViewById(ViewIds.buttonRecordPause).performClick();
        final File file = settings.getOutputFile();
        assertTrue(file.getName().endsWith(".wav"));
        TestDevice.pass(1500);
        assertTrue(((ProgressBar) activity.findViewById(ViewIds.vuMeterView)).getProgress() > 0);
        assertTrue(((TextView) activity.findViewById(ViewIds.textViewTimer)).getText().toString().startsWith("00:0"));
        activity.findViewById(ViewIds.buttonStop).performClick();
        TestDevice.pass(300);

        final byte[] data = new byte[(int) file.length()];
        final RandomAccessFile in = new RandomAccessFile(file, "r");
        in.readFully(data);
        in.close();
        assertEquals("RIFF", new String(data, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(data, 8, 4, "US-ASCII"));
        assertEquals(1, le(data, 22, 2));
        assertEquals(44100, le(data, 24, 4));
        assertEquals(16, le(data, 34, 2));
        assertEquals(data.length - 44, le(data, 40, 4));
        assertTrue(data.length > 44 + 44100);
        int peak = 0;
        for (int i = 44; i < data.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) le(data, i, 2)));
        }
        assertTrue("peak " + peak, peak > 7000 && peak <= 8000);
    }

    @Test
    public void gainAndNoiseGateControlsAreForLicensedUsers() {
        EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.gainLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.noiseLayout).getVisibility());

        TestLicence.grant();
        activity = TestDevice.startMain(null).get();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.gainLayout).getVisibility());
        final SeekBar gain = (SeekBar) activity.findViewById(ViewIds.gainSeekBar);
        gain.setProgress(6);
        shadowOf(gain).getOnSeekBarChangeListener().onStopTrackingTouch(gain);
        assertEquals(6, settings.getChannelCount());
        assertEquals("6 dB", ((TextView) activity.findViewById(ViewIds.currentGain)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.noiseSeekBar).getVisibility());

        activity.findViewById(ViewIds.noiseGateTextView).performClick();
        TestDevice.idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(SilenceMode.DROP.ordinal());
        TestDevice.idle();
        assertEquals(SilenceMode.DROP, settings.getInputSource());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DropSilenceWarning"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.noiseSeekBar).getVisibility());

        activity.findViewById(ViewIds.noiseGateTextView).performClick();
        TestDevice.idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(SilenceMode.DROP.ordinal());
        TestDevice.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DropSilenceWarning"));
    }

    @Test
    public void anUnfinishedWaveIsRepairedAtTheNextStart() throws Exception {
        final File folder = ((BaseApplication) app).getComponent().getCloudService().getRecordingsFolder();
        final File unfinished = new File(folder, "Interrupted.wav");
        // A recording cut off before its sizes were written: a header that counts no samples.
        final RandomAccessFile out = new RandomAccessFile(unfinished, "rw");
        new WavWriter(out.getChannel()).writeHeader(8000, true, false);
        out.write(new byte[8000]);
        out.close();
        settings.setStorageDirectory(unfinished);

        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        AppHost.bind(RecorderService.class);
        TestDevice.pass(500);
        assertEquals(null, settings.getOutputFile());
        final byte[] header = new byte[44];
        final RandomAccessFile in = new RandomAccessFile(unfinished, "r");
        in.readFully(header);
        in.close();
        assertEquals(8000 + 36, le(header, 4, 4));
        assertEquals(8000, le(header, 40, 4));
        final String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Interrupted.wav"));
    }
}
