/*
 * Orders Files by name, ignoring case, so "A.wav" sorts before "b.wav". It is a raw Comparator
 * that casts both arguments to File, so any other type throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {

   @Override
   public int compare(Object lhs, Object rhs) {
      return compareByName((File) lhs, (File) rhs);
   }

   public int compareByName(File file1, File file2) {
      return file1.getName().compareToIgnoreCase(file2.getName());
   }

   FileNameComparator(FileSystemAdapter adapter) {
      this.adapter = adapter;
   }

   final FileSystemAdapter adapter;
}
