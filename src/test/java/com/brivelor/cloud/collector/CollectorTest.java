/*
 * Runs the app's usage collector against a local CollectorServer on a fixed port and checks what
 * it posts. Each test gets a fresh server with an empty store, which tearDown stops so the port is
 * free again. The test fires wakeup-alarm and screen-off intents at Receiver, then polls the
 * server's stored lines until the expected event appears.
 */
package com.brivelor.cloud.collector;

import android.content.Intent;

import com.brinevan.easyvoicerecorder.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import collectorserver.CollectorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectorTest {
    private CollectorServer server;

    @Before
    public void setUp() throws Exception {
        TestDevice.setUp();
        // createTempFile only reserves a unique name. Deleting the file makes received() return ""
        // until the first post arrives.
        final File store = File.createTempFile("received", ".txt");
        store.delete();
        // The port the manifest's collector settings name, on this machine.
        server = CollectorServer.start(18731, store);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCollectorStartedByTheAppReadsItsConfigAndPostsEvents() throws Exception {
        final CollectorAgent agent = CollectorAgent.getInstance();
        new Receiver().onReceive(agent.getContext(), new Intent("action.alarm.wakeup").putExtra("lastTime", 1234L));
        TestDevice.waitUntil(() -> server.received().contains("app_usage"));

        final String received = server.received();
        // Each stored line is path, app id, content type and body, separated by tabs.
        assertTrue(received, received.startsWith("/events\tevr-local\tapplication/vnd.kii.Event+json\t"));
        assertTrue(received, received.contains("\"_deviceID\""));
        assertTrue(received, received.contains("\"event\":\"scan\""));
        assertTrue(agent.getSettings().isEnabled("app_usage"));
        assertTrue(new SettingsManager(agent.getContext()).isEnabled("app_usage"));

        new Receiver().onReceive(agent.getContext(), new Intent(Intent.ACTION_SCREEN_OFF));
        TestDevice.waitUntil(() -> server.received().contains(Intent.ACTION_SCREEN_OFF));
        assertTrue(server.received().contains("\"event\":\"" + Intent.ACTION_SCREEN_OFF + "\""));

        // A wakeup that comes once the scan is due runs the scan once.
        agent.getScheduler().setInterval(0);
        // Taken before the wakeup so the later checks can count new scans only.
        final int scans = scans();
        new Receiver().onReceive(agent.getContext(), new Intent("action.alarm.wakeup").putExtra("lastTime", 5678L));
        TestDevice.waitUntil(() -> scans() > scans);
        // The extra 500 ms gives a duplicate scan time to arrive, so the equality check proves
        // exactly one ran.
        TestDevice.pass(500);
        assertEquals(scans + 1, scans());
    }

    private int scans() throws java.io.IOException {
        // A limit of -1 keeps trailing empty parts, so the count is the number of separators. For
        // example, "a X b X" splits into 3 parts, giving 2.
        return server.received().split("\"event\":\"scan\"", -1).length - 1;
    }
}
