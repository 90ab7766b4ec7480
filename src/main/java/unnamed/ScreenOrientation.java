/*
 * Orientation choices that OrientationController turns into requested Activity orientations.
 */
package unnamed;

public enum ScreenOrientation {
    AUTO, PORTRAIT, LANDSCAPE
}
