/*
 * Accepts only non-directories that are not hidden, for the file part of a listing. The adapter
 * reference is stored but accept does not read it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class RegularFileFilter implements FileFilter {

   @Override
   public boolean accept(File file) {
      return !file.isDirectory() && !file.isHidden();
   }

   RegularFileFilter(FileSystemAdapter adapter) {
      this.adapter = adapter;
   }

   final FileSystemAdapter adapter;
}
