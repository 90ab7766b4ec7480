/*
 * Lets the application claim an uncaught throwable before AppLog passes it on.
 */
package unnamed;

public interface ExceptionFilter {
    boolean isHandled(Thread t, Throwable e);
}
