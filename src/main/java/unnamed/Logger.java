/*
 * Logging contract with tagged debug, info, warn and error levels; debug, info and warn also take
 * a Throwable with the message, info also takes a Throwable alone, and error takes only a message.
 */
package unnamed;

public interface Logger {

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable t);

    void info(String tag, String message);

    void info(String tag, String message, Throwable t);

    void info(String tag, Throwable t);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable t);

    void error(String tag, String message);
}
