/*
 * Uncaught-exception handler that builds a Google Analytics library object from a tracker for the
 * id and the previous handler, then passes every uncaught exception to that object.
 */
package unnamed;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler handler;
    private final com.google.analytics.tracking.android.bm tracker;

    public ExceptionReporter(Context context, String id, Thread.UncaughtExceptionHandler handler) {
        tracker = com.google.analytics.tracking.android.ao.a(context).a(id);
        this.handler = new com.google.analytics.tracking.android.s(
            tracker,
            com.google.analytics.tracking.android.v.a(),
            handler,
            context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Goes to the wrapper built in the constructor, not to the handler passed in; that one was
        // given to the wrapper.
        handler.uncaughtException(thread, ex);
    }
}
