/*
 * A minimal fluent builder that collects icon, title, text, ticker, ongoing flag, content intent
 * and timestamp. It then creates a platform Notification through its constructor and
 * setLatestEventInfo. The Res setters resolve strings through the context at call time, and
 * whichever title, text or ticker setter runs last wins.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

class NotificationBuilder {
    private final Context context;

    private int icon;
    private String contentTitle;
    private String contentText;
    private String ticker;
    private boolean ongoing;
    private PendingIntent contentIntent;
    /**
     * Unset fields keep Java defaults: icon 0, when 0, and null strings and intent.
     */
    private long when;

    NotificationBuilder(Context context) {
        this.context = context;
    }

    NotificationBuilder setIcon(int iconId) {
        icon = iconId;
        return this;
    }

    NotificationBuilder setContentTitleRes(int resId) {
        contentTitle = context.getString(resId);
        return this;
    }

    NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    NotificationBuilder setContentTextRes(int resId) {
        contentText = context.getString(resId);
        return this;
    }

    NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    NotificationBuilder setTickerRes(int resId) {
        ticker = context.getString(resId);
        return this;
    }

    NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    NotificationBuilder setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    NotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    NotificationBuilder setWhen(long when) {
        this.when = when;
        return this;
    }

    /**
     * Each call creates a new Notification from the current field values, so the builder can be
     * reused.
     */
    Notification build() {
        Notification result = new Notification(icon, ticker, when);
        result.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        if (ongoing) {
            // An ongoing notification survives clear-all; any other gets FLAG_AUTO_CANCEL and
            // disappears when tapped.
            result.flags |= Notification.FLAG_NO_CLEAR;
        } else {
            result.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        return result;
    }
}
