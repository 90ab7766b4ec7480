/*
 * One row of the file list: a file, a folder or a navigation row.
 */
package unnamed;

public abstract class FileEntry {
}
