/*
 * Told when a view becomes visible to the user or stops being visible.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
