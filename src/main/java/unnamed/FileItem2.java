package unnamed;

import java.io.File;

/**
 * Wraps a single File as one row of FileListAdapter2.
 */
class FileItem2 {
   public File file;
}
