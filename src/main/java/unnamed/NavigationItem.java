/*
 * Shortcut entry. FileListLoader sets exactly one flag per item, fills file only for volumes, and
 * numbers sdCardIndex from 1.
 */
package unnamed;

import java.io.File;

public class NavigationItem extends FileEntry {
    public File file;
    public boolean externalSdCard;
    public int sdCardIndex;
    public boolean gotoDefault;
    public boolean gotoPrivate;
    public boolean isUp;
}
