/*
 * Told when the file list has been (re)loaded.
 */
package unnamed;

public interface LoadCallback {
    void onLoadComplete();
}
