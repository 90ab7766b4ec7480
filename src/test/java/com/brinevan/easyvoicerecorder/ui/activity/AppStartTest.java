/*
 * Drives the app through Robolectric to check how it starts: the application component and
 * analytics wiring, the default crash handler, the main screen's two tabs, its options menu, the
 * broadcasts it listens for and the dialogs shown on launch. Each test begins from
 * TestDevice.setUp(). The dialog tests call startMain twice in one test and expect the second
 * launch to see what the first recorded. Licence state stays unlicensed unless a test calls
 * TestLicence.grant(), and the menu test does that only after its first checks.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Broadcasts;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;
import unnamed.TestLicence;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
    }

    /**
     * Looks up the analytics tracker the app uses, keyed by a string decoded at call time. The
     * tests read the returned object's customVars and sent list to see what the app reported.
     */
    private com.google.analytics.tracking.android.bm tracker() {
        return com.google.analytics.tracking.android.ao.a(app).a(
                new String(unnamed.Codec.decode(unnamed.StringDecoder.decodeRange("jE5VD=0MDMtMUU=MQEtN", 9, 3))));
    }

    @Test
    public void processStartWiresComponentAnalyticsAndCrashHandling() {
        assertNotNull(((BaseApplication) app).getComponent());
        // Custom variable slot 1 must hold the market name as soon as the process has started,
        // before any screen opens.
        assertEquals(app.getString(ResourceIds.marketName), tracker().customVars.get(1));

        final String waveKey = app.getString(ResourceIds.use_wave_visualizer_key);
        // The flag is forced on first, so the false read below can only come from the crash
        // handler clearing it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(waveKey, true).commit();
        // The report count is taken here so the GL-thread case below can prove that nothing was
        // sent.
        final int reportsBefore = tracker().sent.size();

        // A crash on a thread named like a GL thread must turn the wave visualizer off and send no
        // report.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("GLThread 12"), new RuntimeException("gl"));
        // The default is true, so a removed key would still read true; only an explicit false
        // passes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(waveKey, true));
        assertEquals(reportsBefore, tracker().sent.size());

        // A crash on any other thread is reported, and the report text starts with "exception"
        // followed by the thread name.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("Worker"), new RuntimeException("boom"));
        assertTrue(tracker().sent.get(tracker().sent.size() - 1).startsWith("exception Worker"));
    }

    @Test
    public void mainScreenHasTwoTabsAndHonoursLaunchActionsAndRecreation() {
        ActivityController<EasyVoiceRecorderActivity> controller = TestDevice.startMain(null);
        // Tab 0 is the recording tab and tab 1 the file list, as the broadcast test below also
        // shows.
        assertEquals(2, controller.get().getSupportActionBar().getTabCount());
        assertEquals(0, controller.get().getSupportActionBar().getSelectedNavigationIndex());

        controller = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE");
        assertEquals(1, controller.get().getSupportActionBar().getSelectedNavigationIndex());
        // recreate() must keep the selected tab, so the launch action is not the only thing
        // holding index 1.
        controller.recreate();
        assertEquals(1, controller.get().getSupportActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void upgradeMenuItemOnlyForUnlicensedUsers() {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        MenuBuilder menu = new MenuBuilder(activity);
        // Both menu callbacks are called in the framework's order before visibility is read.
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(ViewIds.upgradeToPro).isVisible());

        // Each onOptionsItemSelected call queues one start, and getNextStartedActivity takes them
        // off in order.
        activity.onOptionsItemSelected(menu.findItem(ViewIds.upgradeToPro));
        assertEquals(ProPitchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(menu.findItem(ViewIds.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestLicence.grant();
        // A fresh menu is built so visibility left from the unlicensed pass cannot carry over.
        menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(ViewIds.upgradeToPro).isVisible());
    }

    @Test
    public void broadcastsSwitchTabsAcceptTheEulaAndRelaunch() {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        Broadcasts.sendSwitchToFileListTab(app);
        // Idling between sending and checking lets the broadcast reach the activity before the
        // assertion.
        TestDevice.idle();
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        Broadcasts.sendSwitchToRecordingTab(app);
        TestDevice.idle();
        assertEquals(0, activity.getSupportActionBar().getSelectedNavigationIndex());

        assertFalse(activity.startupSettings.hasAcceptedEula());
        Broadcasts.sendEulaAccepted(app);
        TestDevice.idle();
        assertTrue(activity.startupSettings.hasAcceptedEula());

        // Starts queued earlier in this test are cleared, so the next started activity must be the
        // relaunch.
        shadowOf(app).clearNextStartedActivities();
        Broadcasts.sendRelaunchMainActivity(app);
        TestDevice.idle();
        assertTrue(activity.isFinishing());
        assertEquals(EasyVoiceRecorderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeOnFirstLaunchOnlyAndRejectingFinishes() {
        EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Welcome"));
        // button1 is the dialog's positive button, so this accepts the welcome dialog on the first
        // launch.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();

        // The second launch in the same test sees the acceptance, so none of the four launch
        // dialogs appear.
        activity = TestDevice.startMain(null).get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Welcome"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChangelogThisRelease"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateRequest"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpgradeRequest"));
    }

    @Test
    public void rejectingTheEulaClosesTheApp() {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        // button2 is the negative button; declining the terms must finish the main activity.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        TestDevice.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callbackMessagesShowAsDialogOnTheResumedMainScreen() {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        // A CALLBACK message reaches the resumed main screen as a dialog tagged "GenericError"
        // whose text is the message itself.
        MessageReporter.showMessage(app, MessageType.CALLBACK, "Something went wrong");
        TestDevice.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GenericError"));
        assertEquals("Something went wrong",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void afterTheTermsTheChangelogShowsOnceThenNothing() {
        ((BaseApplication) app).getComponent().getAppSettings().setAcceptedEula();
        // The terms are marked accepted before the first launch, so the welcome dialog is skipped
        // and this release's changelog shows instead.
        EasyVoiceRecorderActivity activity = TestDevice.startMain(null).get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ChangelogThisRelease"));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("Record in WAV, AAC or AMR."));
        // By the next launch the changelog has been seen, and no rate request follows it.
        activity = TestDevice.startMain(null).get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChangelogThisRelease"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateRequest"));
    }
}
