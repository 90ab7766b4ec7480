/*
 * Static path helpers: name and extension split at the last dot, a separator check and a
 * create-and-delete write test for file names, a path prefix test, and discovery of extra writable
 * storage volumes from /proc/mounts.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

public class PathUtils {


    /**
     * Text after the last dot, or "" when there is none: "a.tar.gz" gives "gz" and ".hidden" gives
     * "hidden".
     */
    public static final String getExtension(final File file) {
        final String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        String extension;

        if (dotIndex != -1) {
            extension = name.substring(dotIndex + 1);
        } else {
            extension = "";
        }

        return extension;
    }

    /**
     * Gets the base name, without extension, of given file name. e.g. in
     * "/path/to/FOO.JPG", "FOO" would be returned.
     */
    public static final String getBaseName(final File file) {
        final String name = file.getName();
        final int dotIndex = name.lastIndexOf('.');

        if (dotIndex != -1) {
            return name.substring(0, dotIndex);
        } else {
            return name;
        }
    }

    /**
     * Checks for both the path list separator and the name separator, ":" and "/" on Android.
     */
    public static boolean hasPathSeparator(final String fileName) {
        return fileName.contains(File.pathSeparator) || fileName.contains(File.separator);
    }

    // Checks writability by creating and deleting the file if it doesn't exist yet
    public static boolean isWritable(final File location) {
        // An existing location counts as writable without any further test.
        boolean writable = true;

        try {
            if (!location.exists()) {
                if (location.createNewFile()) {
                    location.delete();
                } else {
                    writable = false;
                }
            }
        } catch (final IOException e) {
            writable = false;
        }

        return writable;
    }

    /**
     * True when equal or when the first argument's absolute path starts with the second's: parent
     * /a/b and child /a give true.
     */
    public static boolean isSubpath(final File parent, final File child) {
        return parent.equals(child) || parent.getAbsolutePath().startsWith(child.getAbsolutePath());
    }

    /**
     * Returns a set of mounted volumes that are readable, writable, not the primary external
     * storage, and pass a temp file test; any failure outside the per-line handling empties the
     * set.
     */
    public static Set<File> getStorageVolumes() {
        final Set<File> volumes = new HashSet<File>();

        try {
            final File m = new File("/proc/mounts");
            final File externalStorage = Environment.getExternalStorageDirectory().getCanonicalFile();

            if (m.exists() && m.canRead()) {
                final Scanner scanner = new Scanner(m);

                try {
                    while (scanner.hasNext()) {
                        final String line = scanner.nextLine();
                        // Each /proc/mounts line holds, separated by spaces, the device, mount
                        // point and filesystem type, then further fields.
                        final String[] split = line.split(" ");

                        // Keeps lines whose device mentions vold or whose filesystem type mentions
                        // vfat.
                        if (split != null && split.length >= 3 && (split[0].contains("vold") || split[2].contains("vfat"))) {
                            try {
                                final File path = new File(split[1]).getCanonicalFile();

                                if (path.isDirectory() && path.canRead() && path.canWrite() && !path.equals(externalStorage)) {
                                    // Make sure the volume is really writable by creating a test file.
                                    File.createTempFile("abc", "123", path).delete();

                                    volumes.add(path);
                                }
                            } catch (final Exception e) {
                            }
                        }
                    }
                } finally {
                    scanner.close();
                }
            }

            AppLog.info("Detected filesystems:");

            for (final File volume : volumes) {
                AppLog.info(volume.getAbsolutePath());
            }
        } catch (final Exception e) {
            AppLog.error(e);
            // All or nothing: after an error no partly collected volumes are returned.
            volumes.clear();
        }

        return volumes;
    }
}
