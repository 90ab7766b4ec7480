/*
 * Converts between lists of File and lists of absolute path strings, keeping the order.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListUtils {
    /**
     * getAbsolutePath resolves relative files against the working directory, so toFiles on the
     * result may not give back equal File objects.
     */
    public static ArrayList<String> toPaths(final List<File> abstractFiles) {
        final ArrayList<String> paths = new ArrayList<String>();

        for (final File f : abstractFiles) {
            paths.add(f.getAbsolutePath());
        }

        return paths;
    }

    public static List<File> toFiles(final List<String> paths) {
        final List<File> abstractFiles = new ArrayList<File>();

        for (final String path : paths) {
            abstractFiles.add(new File(path));
        }

        return abstractFiles;
    }
}
