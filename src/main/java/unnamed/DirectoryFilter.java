/*
 * Accepts only directories that are not hidden, for the folder part of a listing. The adapter
 * reference is stored but accept does not read it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

   @Override
   public boolean accept(File file) {
      return file.isDirectory() && !file.isHidden();
   }

   DirectoryFilter(FileSystemAdapter adapter) {
      this.adapter = adapter;
   }

   final FileSystemAdapter adapter;
}
