/*
 * Base of the home-screen widgets. A widget asks the recorder service for its views when it is
 * updated; the service pushes them through updateViews on start and on every state change: record,
 * pause and stop buttons enabled by the state, each starting the service's action, and a launch
 * button that opens the recorder tab.
 */
package com.brinevan.easyvoicerecorder.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.ViewIds;

/**
 * Every home-screen widget size shares this class and differs only by its subclass. When the
 * launcher asks a widget to update, it does not draw anything itself; it asks the service to push
 * views. updateViews then walks every provider class, finds its placed widget ids and gives them
 * views built by buildViews. buildViews turns the recorder state into enabled or disabled buttons
 * through bindButton, adds the launch button and sets the background. Nothing is stored between
 * calls, so each push rebuilds every button from the given state.
 */
public abstract class AbstractRecorderWidgetProvider extends AppWidgetProvider {
    /**
     * Parallel to LAYOUTS: index i pairs a provider with its layout. Both 2x2 providers share the
     * 2x2 layout, and the 2x1, 3x1 and 4x1 providers share the plain one.
     */
    private static final Class<?>[] PROVIDERS = {Widget1x1Provider.class, Widget2x1Provider.class, Widget2x2Provider.class,
            Widget2x2For1x1Provider.class, Widget3x1Provider.class, Widget4x1Provider.class};
    private static final int[] LAYOUTS = {LayoutIds.widget1x1, LayoutIds.widget, LayoutIds.widget2x2,
            LayoutIds.widget2x2, LayoutIds.widget, LayoutIds.widget};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Views are only built through updateViews, so an update request just wakes the service
        // with this action.
        context.startService(new Intent(context, RecorderService.class).setAction("WIDGET_REQUESTS_UPDATE_VIEWS"));
    }

    public static void updateViews(Context context, RecordingStatus state, boolean canPause, RecordingSettings settings) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Each provider class has its own widget ids, so every size is updated separately, each
        // with its own layout.
        for (int i = 0; i < PROVIDERS.length; i++) {
            final int[] ids = manager.getAppWidgetIds(new ComponentName(context, PROVIDERS[i]));
            // Skips sizes with no widget placed, so no update is sent for them.
            if (ids != null && ids.length > 0) {
                manager.updateAppWidget(ids, buildViews(context, LAYOUTS[i], state, canPause, settings.isTransparentWidgetBackground()));
            }
        }
    }

    static RemoteViews buildViews(Context context, int layout, RecordingStatus state, boolean canPause, boolean transparent) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        // True for both 2x2 providers, since they share this layout; they get the larger record
        // and stop images.
        final boolean large = layout == LayoutIds.widget2x2;
        final boolean stopped = state == RecordingStatus.STOPPED;
        // Record stays usable while paused, since pressing it continues the recording; it is
        // disabled only while recording.
        final boolean canRecord = stopped || state == RecordingStatus.PAUSED;
        // Pause needs both the caller's permission and an active recording. For example, a PAUSED
        // state with canPause true gives record enabled, pause disabled and stop enabled.
        final boolean canPauseNow = canPause && state == RecordingStatus.RECORDING;

        bindButton(context, views, ViewIds.buttonRecord, canRecord,
                large ? (canRecord ? DrawableIds.record_normal_2x2 : DrawableIds.record_disabled_2x2) : (canRecord ? DrawableIds.record_normal : DrawableIds.record_disabled),
                "WIDGET_REQUESTS_START_RECORD", transparent ? 0 : DrawableIds.appwidget_button_left);
        bindButton(context, views, ViewIds.buttonPause, canPauseNow,
                canPauseNow ? DrawableIds.pause_normal : DrawableIds.pause_disabled,
                "WIDGET_REQUESTS_PAUSE_RECORD", transparent ? 0 : DrawableIds.appwidget_button_center);
        bindButton(context, views, ViewIds.buttonStop, !stopped,
                large ? (stopped ? DrawableIds.stop_disabled_2x2 : DrawableIds.stop_normal_2x2) : (stopped ? DrawableIds.stop_disabled : DrawableIds.stop_normal),
                "WIDGET_REQUESTS_STOP_RECORD", transparent ? 0 : DrawableIds.appwidget_button_right);

        // These flags bring an existing recorder task forward and reuse the top activity, so
        // repeated taps do not stack copies of the screen.
        final Intent launch = new Intent(context, EasyVoiceRecorderActivity.class).setAction("ACTION_LAUNCH_TO_RECORDING_PAGE")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        views.setOnClickPendingIntent(ViewIds.buttonLaunchRecorder, PendingIntent.getActivity(context, 0, launch, 0));
        // A background of 0 clears it, which is how the transparent setting works here and for
        // each button.
        views.setInt(ViewIds.rootLayout, "setBackgroundResource", transparent ? 0 : DrawableIds.appwidget_dark_bg);
        return views;
    }

    /**
     * Applies one button's image, enabled state, background and click action together, so the look
     * and the behaviour cannot disagree.
     */
    private static void bindButton(Context context, RemoteViews views, int id, boolean enabled, int image, String action, int background) {
        views.setImageViewResource(id, image);
        views.setBoolean(id, "setEnabled", enabled);
        views.setInt(id, "setBackgroundResource", background);
        // A disabled button gets no click action. All buttons share request code 0, but their
        // intents differ by action, so each still gets its own PendingIntent.
        views.setOnClickPendingIntent(id, enabled
                ? PendingIntent.getService(context, 0, new Intent(context, RecorderService.class).setAction(action), 0)
                : null);
    }
}
