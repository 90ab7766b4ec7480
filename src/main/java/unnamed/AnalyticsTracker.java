/*
 * Tracking calls for events, page views and numbered custom variables; GoogleAnalyticsTracker is
 * the implementation alongside.
 */
package unnamed;

public interface AnalyticsTracker {
    /**
     * Record a user activity by category, action and label.
     */
    void trackEvent(String category, String action, String label);

    /**
     * Track a page view.
     */
    void trackPageView(String page);

    void setCustomVar(int index, String value);
}
