/*
 * These are the operations that keep the sticky-file registry and its notifications in step:
 * single-file toggling, bulk pinning and unpinning, clearing, moving and deleting.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileOperations {
	public void togglePin(File file);
	public void pinFiles(List<File> files);
	public void unpinFiles(List<File> files);
	public void unpinAll();

    /**
     * Updates the registered files after the source path was moved to the destination.
     */
	public void moveFiles(List<File> files, File source, File destination);

    /**
     * Unregisters the listed files and cancels their notifications.
     */
    void deleteFiles(List<File> files);
}
