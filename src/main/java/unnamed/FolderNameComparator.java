/*
 * Orders FolderItems by name, ignoring case, for the folder block that FileListLoader places ahead
 * of the files.
 */
package unnamed;

import java.util.Comparator;

class FolderNameComparator implements Comparator {
    final FileListLoader loader;

    FolderNameComparator(FileListLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object object, Object object1) {
        // Names that differ only in case compare equal, and Collections.sort is stable, so such
        // folders keep their listing order.
        return compareByName((FolderItem) object, (FolderItem) object1);
    }

    public int compareByName(FolderItem item, FolderItem item1) {
        // alphabetical order. Case insensitive.
        return item.file.getName().compareToIgnoreCase(item1.file.getName());
    }
}
