package unnamed;

import java.io.File;

/**
 * Wraps a single File as one row of SimpleFileListAdapter.
 */
class SimpleFileItem {
   public File file;
}
