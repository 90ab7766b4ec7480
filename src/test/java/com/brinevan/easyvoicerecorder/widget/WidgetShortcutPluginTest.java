/*
 * Robolectric tests that drive the recorder service through three outside entry points: the
 * home-screen widget, the launcher shortcuts, and a plug-in's edit screen with its fire receiver.
 * Each entry point only queues a start request, so the service acts only when
 * deliverStartedService hands it that request. Each test then checks the delivered intent's action
 * and the service's recording state, and for the widget it re-reads the views.
 * getNextStartedService removes one queued start per call, so requests must be delivered in the
 * order the app queued them.
 */
package com.brinevan.easyvoicerecorder.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.plugin.PluginFireReceiver;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;
import com.brinevan.easyvoicerecorder.ui.activity.plugin.PluginEditActivity;
import com.brinevan.easyvoicerecorder.ui.activity.shortcut.ColorShortcutActivity;
import com.brinevan.easyvoicerecorder.ui.activity.shortcut.ToggleRecordShortcutActivity;
import com.brinevan.easyvoicerecorder.ui.activity.shortcut.ToggleRecordingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.RecordingStatus;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetShortcutPluginTest {
    private Application app;
    /**
     * The service instance that every deliverStartedService call drives and whose recording state
     * the tests read.
     */
    private RecorderService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The returned service is the one the tests call directly. The EULA is then marked
        // accepted before any widget, shortcut or plug-in screen runs.
        service = TestDevice.setUp();
        ((BaseApplication) app).getComponent().getAppSettings().setAcceptedEula();
    }

    /** Hands the service the intent the app last started it with, as the system would. */
    private Intent deliverStartedService() {
        // Takes the oldest start request the app queued. Calling this once per expected request
        // keeps each assertion paired with the right action.
        final Intent intent = shadowOf(app).getNextStartedService();
        // Flags 0 and a fixed start id of 1 are passed on every delivery, so none is marked as a
        // redelivery or retry.
        service.onStartCommand(intent, 0, 1);
        // Returned so callers can assert on the action that was delivered.
        return intent;
    }

    @Test
    public void widgetsShowTheButtonsTheStateAllowsAndSendTheirActions() {
        final AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Placing the widget updates it, and its provider asks the service for the views.
        final int widgetId = shadowOf(manager).createWidget(Widget2x1Provider.class, LayoutIds.widget);
        // The update request is delivered before the views are read, so the checks see the idle
        // layout the service answered with: record enabled, stop disabled.
        assertEquals("WIDGET_REQUESTS_UPDATE_VIEWS", deliverStartedService().getAction());
        View widget = shadowOf(manager).getViewFor(widgetId);
        assertTrue(widget.findViewById(ViewIds.buttonRecord).isEnabled());
        assertFalse(widget.findViewById(ViewIds.buttonStop).isEnabled());

        // The click only queues START_RECORD. The state changes once the next line delivers it.
        widget.findViewById(ViewIds.buttonRecord).performClick();
        assertEquals("WIDGET_REQUESTS_START_RECORD", deliverStartedService().getAction());
        assertEquals(RecordingStatus.RECORDING, service.getRecordingState());
        // Fetched again after the state change so the checks see the views pushed while recording:
        // record disabled, pause and stop enabled.
        widget = shadowOf(manager).getViewFor(widgetId);
        assertFalse(widget.findViewById(ViewIds.buttonRecord).isEnabled());
        assertTrue(widget.findViewById(ViewIds.buttonPause).isEnabled());
        assertTrue(widget.findViewById(ViewIds.buttonStop).isEnabled());

        widget.findViewById(ViewIds.buttonStop).performClick();
        assertEquals("WIDGET_REQUESTS_STOP_RECORD", deliverStartedService().getAction());
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());

        // The launcher button opens the main activity directly instead of going through the
        // service, so it is read from the started-activity queue and nothing is delivered.
        widget.findViewById(ViewIds.buttonLaunchRecorder).performClick();
        final Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(EasyVoiceRecorderActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("ACTION_LAUNCH_TO_RECORDING_PAGE", launch.getAction());
    }

    @Test
    public void shortcutsOpenTheMainScreenOrToggleRecording() {
        // setup() creates, starts and resumes the activity. Choosing red finishes it with a
        // shortcut result.
        final ColorShortcutActivity colors = Robolectric.buildActivity(ColorShortcutActivity.class).setup().get();
        colors.findViewById(ViewIds.chooseRed).performClick();
        final ShadowActivity shadowColors = shadowOf(colors);
        assertEquals(Activity.RESULT_OK, shadowColors.getResultCode());
        final Intent shortcut = shadowColors.getResultIntent();
        assertEquals(EasyVoiceRecorderActivity.class.getName(),
                ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
        // resourceName has the form "package:type/entry". For example, "pkg:drawable/name" split
        // on "/" gives "name" at index 1, which is compared with the red drawable's entry name.
        assertEquals(app.getResources().getResourceEntryName(DrawableIds.ic_launcher_red),
                ((Intent.ShortcutIconResource) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName.split("/")[1]);

        // This activity sets its shortcut result during setup, with no click needed. The result's
        // target intent opens ToggleRecordingActivity.
        final ToggleRecordShortcutActivity toggle = Robolectric.buildActivity(ToggleRecordShortcutActivity.class).setup().get();
        final Intent target = shadowOf(toggle).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ToggleRecordingActivity.class.getName(), target.getComponent().getClassName());

        // Launching with the shortcut's own target intent does what tapping the shortcut would do.
        // From STOPPED, the toggle goes to RECORDING.
        Robolectric.buildActivity(ToggleRecordingActivity.class, target).setup();
        assertEquals("WIDGET_REQUESTS_TOGGLE_RECORD", deliverStartedService().getAction());
        assertEquals(RecordingStatus.RECORDING, service.getRecordingState());
        Robolectric.buildActivity(ToggleRecordingActivity.class, target).setup();
        // The second toggle's action is not checked again, only that it brings the state back to
        // STOPPED.
        deliverStartedService();
        assertEquals(RecordingStatus.STOPPED, service.getRecordingState());
    }

    @Test
    public void thePluginsBundleFiredAtTheReceiverDrivesTheRecorder() {
        // expected and states are parallel arrays indexed by spinner position. Position 0 (start)
        // gives RECORDING, 1 (pause) gives PAUSED and 2 (stop) gives STOPPED.
        final String[] expected = {"WIDGET_REQUESTS_START_RECORD", "WIDGET_REQUESTS_PAUSE_RECORD", "WIDGET_REQUESTS_STOP_RECORD"};
        final RecordingStatus[] states = {RecordingStatus.RECORDING, RecordingStatus.PAUSED, RecordingStatus.STOPPED};
        // The order matters because state carries over between passes: pause is tested while
        // recording and stop while paused.
        for (int position = 0; position < 3; position++) {
            // Opened with the plug-in host's edit action, as the host app would open it.
            final PluginEditActivity edit = Robolectric.buildActivity(PluginEditActivity.class,
                    new Intent("com.twofortyfouram.locale.intent.action.EDIT_SETTING")).setup().get();
            ((Spinner) edit.findViewById(ViewIds.actionSpinner)).setSelection(position);
            edit.findViewById(ViewIds.okButton).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
            // The saved choice comes back as a bundle under the host's BUNDLE extra, holding the
            // recorder action string.
            final Bundle bundle = shadowOf(edit).getResultIntent().getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
            assertEquals(expected[position], bundle.getString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION"));

            // The fire intent wraps that same bundle, so the receiver reads exactly what the edit
            // screen saved.
            new PluginFireReceiver().onReceive(app, new Intent("com.twofortyfouram.locale.intent.action.FIRE_SETTING")
                    .putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", bundle));
            // The receiver turns the bundle's action into a service start request, which is
            // delivered and checked here.
            assertEquals(expected[position], deliverStartedService().getAction());
            assertEquals(states[position], service.getRecordingState());
        }

        // Built with no intent. Cancel must give RESULT_CANCELED and finish the activity.
        final PluginEditActivity cancelled = Robolectric.buildActivity(PluginEditActivity.class).setup().get();
        cancelled.findViewById(ViewIds.cancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }
}
