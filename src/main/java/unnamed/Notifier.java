/*
 * Contract for the app's notifications: create methods only return a Notification for the caller
 * to post, while show and cancel methods act on the notification manager directly.
 */
package unnamed;

import android.app.Notification;

import java.io.File;

public interface Notifier {
    int getRecordingNotificationId();

    Notification createRecordingNotification();

    Notification createPausedRecordingNotification();

    Notification createPlayingNotification();

    Notification createPausedPlaybackNotification();

    Notification createMovingNotification(boolean move);

    void showErrorNotification(String errorTickerText);

    void showInterruptedNotification();

    void showWatchdogNotification();

    void showShutdownNotification();

    void showReminderNotification(File f);

    void showPinnedNotification(File f);

    void showWidgetNotifications();

    void cancelPinnedNotification(File f);

    void cancelFileNotifications(File f);

    void cancelWidgetNotifications();

    /**
     * Ids for notifications that callers post themselves; AppNotifier returns 8 and 7.
     */
    int getPlaybackNotificationId();

    int getTransferNotificationId();
}
