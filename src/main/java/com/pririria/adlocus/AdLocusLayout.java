/*
 * The view that shows an ad. While it is attached and visible it requests an ad on a background
 * thread (LoadTask); a received ad is shown on the UI thread (ReloadTask) and refreshed later
 * (RefreshTask). After a network error it waits the refresh delay before asking again.
 */
package com.pririria.adlocus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import unnamed.AdLocusUtil;
import unnamed.VisibilityListener;

public class AdLocusLayout extends FrameLayout implements AdLocusMarker {
    static final long REFRESH_MILLIS = 60000;

    boolean visible;
    boolean loading;
    boolean active;
    AdRequest adRequest;
    WeakReference<Activity> activityRef;

    private AdLocusListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VisibilityListener visibilityListener = new LayoutListener(this);

    public AdLocusLayout(Context context) {
        this(context, null);
    }

    public AdLocusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        activityRef = new WeakReference<Activity>(context instanceof Activity ? (Activity) context : null);
        AdLocusUtil.prepare(context);
    }

    public AdLocusListener getListener() {
        return listener;
    }

    public void setListener(AdLocusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
        visibilityListener.onVisibilityChanged(isShown());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visibilityListener.onVisibilityChanged(visibility == View.VISIBLE && isShown());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visibilityListener.onVisibilityChanged(visibility == View.VISIBLE && getWindowVisibility() == View.VISIBLE && isShown());
    }

    void requestAd() {
        final Context context = getContext();
        new Thread(new LoadTask(this, AdLocusUtil.getSiteKey(context), AdLocusUtil.getAdType(context),
                AdLocusUtil.getTargeting(context))).start();
    }

    /** Asks again after the delay; 0 means the usual refresh delay. */
    void scheduleRequest(long delayMillis) {
        handler.postDelayed(new RefreshTask(this), delayMillis > 0 ? delayMillis : REFRESH_MILLIS);
    }

    /** Shows the received ad on the UI thread and schedules its refresh. */
    void reload() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new ReloadTask(this));
            return;
        }
        loading = false;
        if (listener != null) {
            listener.onReceiveAd(this);
        }
        scheduleRequest(REFRESH_MILLIS);
    }

    void refresh() {
        loading = false;
        if (visible && active) {
            loading = true;
            requestAd();
        }
    }
}
