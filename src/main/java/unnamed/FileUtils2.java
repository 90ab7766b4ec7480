/*
 * Static file helpers: recursive size totals, free space from StatFs, checks whether a list holds
 * a file or a directory, recursive deletion that reports each path's outcome in a DeleteResult,
 * and tests for whether one file lies inside another, using canonical paths where possible.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FileUtils2 {


    /**
     * Directories are summed through their listed children; an empty list gives 0.
     */
    public static long totalSize(final List<File> files) {
        long result = 0;

        for (final File f : files) {
            if (f.isDirectory()) {
                result += totalSize(Arrays.asList(f.listFiles()));
            } else {
                result += f.length();
            }
        }

        return result;
    }

    /**
     * Returns -1 when StatFs rejects the path with IllegalArgumentException.
     */
    public static long freeSpace(final File directory) {
        long space = -1;

        try {
            final String path = directory.getAbsolutePath();
            final StatFs stats = new StatFs(path);
            stats.restat(path);

            final long availableBlocks = stats.getAvailableBlocks();
            final long blockSize = stats.getBlockSize();

            // Both factors are long, so the product does not overflow int: 1000 blocks of 4096
            // bytes give 4096000.
            space = blockSize * availableBlocks;
        } catch (final IllegalArgumentException e) {
        }

        return space;
    }

    public static boolean containsFile(final List<File> files) {
        boolean result = false;

        for (final File f : files) {
            if (f.isFile()) {
                result = true;
                break;
            }
        }

        return result;
    }


    public static boolean containsDirectory(final List<File> files) {
        boolean result = false;

        for (final File f : files) {
            if (f.isDirectory()) {
                result = true;
                break;
            }
        }

        return result;
    }

    public static DeleteResult deleteRecursively(final File path) {
        final DeleteResult result = new DeleteResult();
        deleteTracked(path, result.deleted, result.failed);
        return result;
    }

    /**
     * Children are deleted before their directory, so it is empty when its own delete runs; each
     * visited path goes into exactly one of the two lists.
     */
    private static void deleteTracked(final File path, final List<File> deleted, final List<File> failed) {
        if (path.isDirectory()) {
            for (final File f : path.listFiles()) {
                deleteTracked(f, deleted, failed);
            }
        }

        if (path.delete()) {
            Logger2.info("Deleted " + path);
            deleted.add(path);
        } else {
            Logger2.info("Deleting " + path + " failed.");
            failed.add(path);
        }
    }

    /**
     * True when the files are equal or parentDir is an ancestor; canonical paths resolve ".." and
     * symbolic links before comparing.
     */
    public static boolean isSameOrChild(File file, File parentDir) {
        boolean result = false;

        try {
            result = file.equals(parentDir) ||
                    isAncestor(file.getCanonicalFile(), parentDir.getCanonicalFile());
        } catch (final IOException e) {
            Logger2.error(e);
            // Without canonical paths, compare the paths as given.
            result = file.equals(parentDir) || isAncestor(file, parentDir);
        }

        return result;
    }

    /**
     * The walk starts at the file's parent, so a file is not its own ancestor; for /a/b/c and /a
     * it tests /a/b, then /a, and returns true.
     */
    private static boolean isAncestor(File file, File parentDir) {
        boolean isAncestor = false;

        file = file.getParentFile();

        while (file != null) {
            if (file.equals(parentDir)) {
                isAncestor = true;
                break;
            }

            file = file.getParentFile();
        }

        return isAncestor;
    }

    /**
     * Tests against the app's private data directory from ApplicationInfo.dataDir.
     */
    public static boolean isInAppData(Context context, File file) {
        return isSameOrChild(file, new File(context.getApplicationInfo().dataDir));
    }
}
