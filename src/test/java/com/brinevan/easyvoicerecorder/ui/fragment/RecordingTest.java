package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.Application;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
