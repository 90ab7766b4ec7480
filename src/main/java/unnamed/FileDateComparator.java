/*
 * Orders FileItems newest first by File.lastModified; FileListLoader uses it to sort media files
 * before any folder or navigation entry is added.
 */
package unnamed;

import java.util.Comparator;

class FileDateComparator implements Comparator {
    final FileListLoader loader;

    FileDateComparator(FileListLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object object, Object object1) {
        // Casts both arguments, so only FileItems may be sorted with it. File.lastModified returns
        // 0 for a missing file, which puts such files last.
        return compareByModified((FileItem) object, (FileItem) object1);
    }

    /**
     * Compare FileItems by last modified.
     *
     * @param item
     * @param item1
     * @return -1 if item is newer than item1, 0 if both have the same time, otherwise 1.
     */
    public int compareByModified(FileItem item, FileItem item1) {
        // newest first:
        return (item.file.lastModified() > item1.file.lastModified() ?
                -1 : (item.file.lastModified() == item1.file.lastModified()) ?
                0 : 1);
    }
}
