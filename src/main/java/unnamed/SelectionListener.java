/*
 * Told how many rows of the file list are checked whenever that changes.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(int selectionCount);
}
