/*
 * The app's static logging facade. Messages go to logcat under the app's id and into a bounded
 * in-memory log that "send feedback with logs" attaches. enable() makes it the default uncaught
 * exception handler: an uncaught throwable is logged, offered to the exception filter, and when
 * the filter does not handle it, passed on to the current handler (at first the previous default).
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Every log call passes through write, which first keeps the line in a bounded in-memory queue and
 * then prints it to logcat. getLog and dumpTo read that queue back for attachments. Calling
 * setSettings first gives the logcat tag and the log's header line. enable installs a default
 * handler that logs each uncaught throwable, offers it to the filter and otherwise passes it to
 * exceptionHandler, which callers can swap. The queue is only touched by synchronized methods.
 */
public class AppLog {
    /**
     * Cap on kept lines; once it is reached, each new line pushes out the oldest.
     */
    private static final int MAX_LINES = 500;
    private static final Deque<String> lines = new ArrayDeque<String>();
    /**
     * Used until setSettings replaces it with the app id.
     */
    private static String tag = "EasyVoiceRecorder";
    private static AppConfig settings;
    private static ExceptionFilter exceptionFilter;
    /**
     * The handler that gets uncaught throwables the filter leaves alone; null means they stop
     * after being logged.
     */
    private static Thread.UncaughtExceptionHandler exceptionHandler;

    private AppLog() {
    }

    public static void setSettings(AppConfig config) {
        settings = config;
        tag = config.getAppId();
    }

    public static void enable() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Only the first call keeps the earlier default. A second call would otherwise store this
        // class's own handler and pass each throwable to itself without end.
        if (exceptionHandler == null) {
            exceptionHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                logError("Uncaught exception on thread " + t.getName(), e);
                // A filter that returns true takes the throwable over, and the chained handler is
                // not called.
                if (exceptionFilter != null && exceptionFilter.isHandled(t, e)) {
                    return;
                }
                if (exceptionHandler != null) {
                    exceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    public static void setExceptionFilter(ExceptionFilter filter) {
        exceptionFilter = filter;
    }

    public static Thread.UncaughtExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public static void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        exceptionHandler = handler;
    }

    /** The kept log, oldest line first. */
    public static synchronized String getLog() {
        final StringBuilder builder = new StringBuilder();
        // The header line with the app id and version appears only after setSettings.
        if (settings != null) {
            builder.append(settings.getAppId()).append(' ').append(settings.getVersionName()).append('\n');
        }
        for (String line : lines) {
            builder.append(line).append('\n');
        }
        return builder.toString();
    }

    /** Writes the kept log to the file. */
    public static void dumpTo(File file) throws IOException {
        // The stream is closed in finally, so a failed write does not leave the file open; the
        // IOException still reaches the caller.
        final FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(getLog().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * Stack traces stay inside one entry, so a long trace counts as one line toward the cap. For
     * example, adding the 501st entry removes the oldest one.
     */
    private static synchronized void keep(char level, String message, Throwable t) {
        String line = level + " " + message;
        if (t != null) {
            final StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            line += '\n' + trace.toString();
        }
        lines.addLast(line);
        while (lines.size() > MAX_LINES) {
            lines.removeFirst();
        }
    }

    private static void write(int priority, char level, String message, Throwable t) {
        keep(level, message, t);
        // Prints the trace after the message, as the kept entry does.
        Log.println(priority, tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }

    public static void debug(String message) {
        write(Log.DEBUG, 'D', message, null);
    }

    public static void debug(String message, Throwable t) {
        write(Log.DEBUG, 'D', message, t);
    }

    public static void info(String message) {
        write(Log.INFO, 'I', message, null);
    }

    public static void info(String message, Throwable t) {
        write(Log.INFO, 'I', message, t);
    }

    public static void info(Throwable t) {
        write(Log.INFO, 'I', String.valueOf(t), t);
    }

    public static void log(String message) {
        info(message);
    }

    public static void log(String message, Throwable t) {
        info(message, t);
    }

    public static void log(Throwable t) {
        info(t);
    }

    public static void warn(String message) {
        write(Log.WARN, 'W', message, null);
    }

    public static void warn(String message, Throwable t) {
        write(Log.WARN, 'W', message, t);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void error(String message) {
        write(Log.ERROR, 'E', message, null);
    }

    public static void error(Throwable t) {
        write(Log.ERROR, 'E', String.valueOf(t), t);
    }

    public static void logError(String message, Throwable t) {
        write(Log.ERROR, 'E', message, t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
