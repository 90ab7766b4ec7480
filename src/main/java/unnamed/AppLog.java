/*
 * The name part of the code logs under; it is Logger2.
 */
package unnamed;

public final class AppLog extends Logger2 {
    private AppLog() {
    }
}
