/*
 * One folder-browser row. Exactly one flag is set, or none for a plain file or folder.
 * externalIndex numbers external roots from 1.
 */
package unnamed;

import java.io.File;

class FileListItem {
   public File file;
   public boolean isUpEntry;
   public boolean isPrivateEntry;
   public boolean isDefaultEntry;
   public boolean isExternalEntry;
   public boolean isEmptyPlaceholder;
   public int externalIndex;
}
