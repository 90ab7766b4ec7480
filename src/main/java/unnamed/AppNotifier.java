/*
 * Builds and posts the status-bar notifications for recording, playback, file operations, alerts
 * and recording controls. The create methods only return ongoing notifications for callers to
 * post. The show methods post one-off alerts for errors, interruptions, the watchdog and shutdown,
 * plus per-file reminder and pinned notices and the recording-control notifications. Text-built
 * notifications open the recording page, resource-built ones open the playback page, and file
 * notifications open playback for that file. Ids are fixed small integers. File notifications add
 * the file's absolute path as a tag, so each file keeps its own entry, and posting the same tag
 * and id again replaces the earlier one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import java.io.File;

public class AppNotifier implements Notifier {
    private final Context context;
    private final NotificationManager notificationManager;

    /**
     * The constructor has side effects. It consumes the powered-off flag from settings and, if it
     * was set, posts the shutdown notification at once. For a licensed app it then shows or
     * cancels the widget notifications according to
     * recordingSettings.isNotificationControlsEnabled(). When unlicensed, the widget notifications
     * are left untouched.
     */
    public AppNotifier(Context context, LicenseChecker licenseChecker,
                       AppSettings settings, RecordingSettings recordingSettings) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final boolean shouldShowShutdownNotification = settings.consumePoweredOffWhileRecording();

        if (shouldShowShutdownNotification) {
            showShutdownNotification();
        }

        if (licenseChecker.isLicensed()) {
            final boolean shouldShowWidget = recordingSettings.isNotificationControlsEnabled();
            if (shouldShowWidget) {
                showWidgetNotifications();
            } else {
                cancelWidgetNotifications();
            }
        }
    }

    @Override
    public int getRecordingNotificationId() {
        // This matches the id 1 that showErrorNotification and showInterruptedNotification post
        // under, so those two replace each other.
        return 1;
    }

    @Override
    public int getPlaybackNotificationId() {
        // No notify call in this class uses 8 or 7, so they stay distinct from the ids 1 to 6
        // posted here.
        return 8;
    }

    @Override
    public int getTransferNotificationId() {return 7;}

    @Override
    public Notification createRecordingNotification() {
        // Recording and paused-recording notifications are ongoing, so clear-all leaves them, and
        // tapping opens the recording page.
        return buildTextNotification(
                DrawableIds.stat_notify_record,
                ResourceIds.recordingNotificationTickerText,
                context.getString(ResourceIds.recordingNotificationText),
                true
        );
    }

    @Override
    public Notification createPausedRecordingNotification() {
        return buildTextNotification(
                DrawableIds.stat_notify_pause,
                ResourceIds.recordingPausedNotificationTickerText,
                context.getString(ResourceIds.recordingPausedNotificationText),
                true
        );
    }

    @Override
    public Notification createPlayingNotification() {
        // The resource-based builder makes a tap open the playback page.
        return buildResNotification(
                DrawableIds.stat_notify_play,
                ResourceIds.playingNotificationTickerText,
                ResourceIds.playingNotificationText,
                true
        );
    }

    @Override
    public Notification createPausedPlaybackNotification() {
        return buildResNotification(
                DrawableIds.stat_notify_pause,
                ResourceIds.playbackPausedNotificationTickerText,
                ResourceIds.playbackPausedNotificationText,
                true
        );
    }

    @Override
    public Notification createMovingNotification(boolean move) {
        // move picks moving over copying, and the same string serves as both ticker and text.
        final int resId = move ? ResourceIds.moving : ResourceIds.copying;
        return buildResNotification(DrawableIds.stat_notify_pinned, resId, resId, true);
    }

    @Override
    public void showErrorNotification(String errorTickerText) {
        // Not ongoing, so a tap removes it; the caller's text becomes the content, while the
        // ticker comes from a resource.
        notificationManager.notify(1, buildTextNotification(
                android.R.drawable.stat_notify_error,
                ResourceIds.errorNotificationTickerText,
                errorTickerText,
                false
        ));
    }

    @Override
    public void showInterruptedNotification() {
        notificationManager.notify(1, buildTextNotification(
                android.R.drawable.stat_notify_error,
                ResourceIds.interruptedNotificationTickerText,
                context.getString(ResourceIds.interruptedNotificationText),
                false
        ));
    }

    @Override
    public void showWatchdogNotification() {
        // Id 2 keeps it apart from the errors on id 1; one resource serves as both ticker and
        // text.
        notificationManager.notify(2, buildTextNotification(
                android.R.drawable.stat_notify_error,
                ResourceIds.watchdogActivatedScreenNotificationText,
                context.getString(ResourceIds.watchdogActivatedScreenNotificationText),
                false
        ));
    }

    @Override
    public void showShutdownNotification() {
        // Id 6; the constructor posts this when consumePoweredOffWhileRecording returns true.
        notificationManager.notify(6, buildTextNotification(
                android.R.drawable.stat_notify_error,
                ResourceIds.notificationStoppedDueToShutdown,
                context.getString(ResourceIds.notificationStoppedDueToShutdown),
                false
        ));
    }

    @Override
    public void showReminderNotification(File f) {
        // Tagged by absolute path with id 3, so reminders for different files coexist; each is
        // stamped with the current time.
        notificationManager.notify(f.getAbsolutePath(), 3, buildFileNotification(
                ResourceIds.notificationReminderTickerText, f, false, System.currentTimeMillis()));
    }

    @Override
    public void showPinnedNotification(File f) {
        // Ongoing with id 4 per file, and its when value is 0 instead of the current time.
        notificationManager.notify(f.getAbsolutePath(), 4, buildFileNotification(
                ResourceIds.notificationPinnedTickerText, f, true, 0));
    }

    @Override
    public void showWidgetNotifications() {
        // From Jelly Bean on, one notification carries three action buttons. Earlier releases get
        // three separate ongoing notifications sharing id 5, told apart by their tags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationManager.notify(5, buildWidgetCompatNotification());
        } else {
            notificationManager.notify("WIDGET_REQUESTS_START_RECORD", 5,
                    buildWidgetNotification(
                            DrawableIds.stat_notify_record,
                            "WIDGET_REQUESTS_START_RECORD",
                            ResourceIds.startRecording));
            notificationManager.notify("WIDGET_REQUESTS_PAUSE_RECORD", 5,
                    buildWidgetNotification(
                            DrawableIds.stat_notify_pause,
                            "WIDGET_REQUESTS_PAUSE_RECORD",
                            ResourceIds.pauseRecording));
            notificationManager.notify("WIDGET_REQUESTS_STOP_RECORD", 5,
                    buildWidgetNotification(
                            DrawableIds.stat_notify_stopped,
                            "WIDGET_REQUESTS_STOP_RECORD",
                            ResourceIds.stopRecording));
        }
    }

    @Override
    public void cancelPinnedNotification(File f) {
        notificationManager.cancel(f.getAbsolutePath(), 4);
    }

    @Override
    public void cancelFileNotifications(File f) {
        // Cancel all other notifications associated with the file
        cancelPinnedNotification(f);
        // Id 3 is this file's reminder; both cancels use the path tag that was used when showing
        // them.
        notificationManager.cancel(f.getAbsolutePath(), 3);
    }

    @Override
    public void cancelWidgetNotifications() {
        // This must mirror the branch in showWidgetNotifications, because cancel(5) removes only
        // the untagged notification and the tagged ones need their own calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationManager.cancel(5);
        } else {
            notificationManager.cancel("WIDGET_REQUESTS_START_RECORD", 5);
            notificationManager.cancel("WIDGET_REQUESTS_PAUSE_RECORD", 5);
            notificationManager.cancel("WIDGET_REQUESTS_STOP_RECORD", 5);
        }
    }

    private Notification buildTextNotification(int iconId, int tickerTextId, String text,
                                               boolean ongoing) {
        // When is set to now, a tap opens the recording page, and the title always comes from the
        // notificationTitle resource.
        return new NotificationBuilder(context)
                .setIcon(iconId)
                .setContentTitleRes(ResourceIds.notificationTitle)
                .setContentText(text)
                .setTickerRes(tickerTextId)
                .setOngoing(ongoing)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(createRecordingIntent())
                .build();
    }

    private Notification buildResNotification(int iconId, int tickerTextId, int textId,
                                              boolean ongoing) {
        return new NotificationBuilder(context)
                .setIcon(iconId)
                .setContentTitleRes(ResourceIds.notificationTitle)
                .setContentTextRes(textId)
                .setTickerRes(tickerTextId)
                .setOngoing(ongoing)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(createPlaybackIntent())
                .build();
    }

    private Notification buildFileNotification(int formatId, File f, boolean ongoing, long when) {
        final NotificationBuilder builder = new NotificationBuilder(context);
        // The format string receives the file name as its one argument, e.g. /x/memo.wav supplies
        // "memo.wav". The resulting text is used as both content text and ticker.
        final String text = String.format(context.getString(formatId), f.getName());

        return builder.setIcon(DrawableIds.stat_notify_pinned)
                .setContentTitle(f.getName())
                .setContentText(text)
                .setTicker(text)
                .setOngoing(ongoing)
                .setWhen(when)
                .setContentIntent(createFilePlaybackIntent(text, f))
                .build();
    }

    private Notification buildWidgetNotification(int iconId, String action, int stringId) {
        // There is no text, ticker or timestamp; the only content is the title and a service
        // intent carrying the action.
        return new NotificationBuilder(context)
                .setIcon(iconId)
                .setContentTitleRes(stringId)
                .setOngoing(true)
                .setContentIntent(createWidgetIntent(action))
                .build();
    }

    private Notification buildWidgetCompatNotification() {
        // The platform Notification.Builder (API 16+) is used here instead of NotificationBuilder so
        // that action buttons can be added.
        final Notification.Builder builder = new Notification.Builder(context);

        builder.setSmallIcon(DrawableIds.stat_notify_pinned)
                .setTicker(context.getString(ResourceIds.app_name))
                .setContentTitle(context.getString(ResourceIds.app_name))
                .setContentText(context.getString(ResourceIds.swipeDownToRevealControls))
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(createRecordingIntent());

                // Each button sends its own action string to RecorderService.
                builder.addAction(
                        DrawableIds.stat_notify_record,
                        context.getString(ResourceIds.startRecording), createWidgetIntent(
                        "WIDGET_REQUESTS_START_RECORD")
                )
                        .addAction(
                                DrawableIds.stat_notify_pause,
                                context.getString(ResourceIds.pauseRecording), createWidgetIntent(
                                "WIDGET_REQUESTS_PAUSE_RECORD")
                        )
                        .addAction(
                                DrawableIds.stat_notify_stopped,
                                context.getString(ResourceIds.stopRecording), createWidgetIntent(
                                "WIDGET_REQUESTS_STOP_RECORD")
                        );

        return builder.build();
    }

    private PendingIntent createRecordingIntent() {
        final Intent recordingIntent = new Intent(context, EasyVoiceRecorderActivity.class);
        recordingIntent.setAction("ACTION_LAUNCH_TO_RECORDING_PAGE");
        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TOP with
        // SINGLE_TOP brings an existing instance to the top instead of stacking a new one.
        recordingIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code 0 and no flags, every recording-page notification shares one
        // PendingIntent; that works because this intent carries no extras.
        return PendingIntent.getActivity(context, 0, recordingIntent, 0);
    }

    private PendingIntent createPlaybackIntent() {
        final Intent playbackIntent = new Intent(context, EasyVoiceRecorderActivity.class);
        playbackIntent.setAction("ACTION_LAUNCH_TO_PLAYBACK_PAGE");
        playbackIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Likewise shared across all playback notifications, since the action is fixed and no
        // extras vary.
        return PendingIntent.getActivity(context, 0, playbackIntent, 0);
    }

    private PendingIntent createFilePlaybackIntent(String text, File f) {
        final Intent playbackIntent = new Intent(context, EasyVoiceRecorderActivity.class);
        playbackIntent.setAction("ACTION_LAUNCH_TO_PLAYBACK_PAGE_AND_PLAY_FILE");
        // Extras are not part of PendingIntent matching, so the path extra alone would not keep
        // two files' intents apart.
        playbackIntent.putExtra("EXTRA_FILE_PATH", f.getAbsolutePath());
        playbackIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code differs per text and file, so each gets its own pending intent.
        return PendingIntent.getActivity(context, (text+f).hashCode(), playbackIntent, 0);
    }

    private PendingIntent createWidgetIntent(String action) {
        final Intent widgetIntent = new Intent(context, RecorderService.class);
        widgetIntent.setAction(action);
        // Request code 0 is enough here, because the action string differs per button and actions
        // take part in PendingIntent matching.
        return PendingIntent.getService(context, 0, widgetIntent, 0);
    }
}
