/*
 * List entry for a subfolder; hasNoMedia records whether a .nomedia file was found inside it.
 */
package unnamed;

import java.io.File;

public class FolderItem extends FileEntry {
    public File file;
    public boolean checked;
    public boolean hasNoMedia;
}
