/*
 * File helpers for copying and moving trees of files into a destination folder with progress
 * reporting. copyFiles and moveFiles walk the sources recursively, mirror each directory under
 * the destination and sort every file into caller-supplied result lists. Both go through copyFile,
 * which streams bytes and reports progress to a CopyProgressListener. collectFiles predicts which
 * destination files already exist before such an operation, and containsSubfolder checks whether a
 * folder relates to any selected directory.
 *
 * Static file helpers: recursive size totals, free space from StatFs, checks whether a list holds
 * a file or a directory, recursive deletion that reports each path's outcome in a DeleteResult,
 * and tests for whether one file lies inside another, using canonical paths where possible.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FileUtils {
    /**
     * Compares against the value freeSpace returns for the folder; an exact match
     * counts as enough.
     */
    public static boolean hasEnoughSpace(long requiredSpace, File folder) {
        return requiredSpace <= freeSpace(folder);
    }

    /**
     * Only directories in the list are tested, and the first match stops the loop.
     */
    public static boolean containsSubfolder(List files, File folder) {
        boolean contains = false;

        for (File file : (List<File>) files) {
            if ((file.isDirectory()) && (isSameOrChild(folder, file))) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * Mirrors the source tree under folder and adds to list each mirrored file that already
     * exists. For example, sources [/a/x.wav, /a/sub] with folder /b check /b/x.wav and then every
     * file of /a/sub under /b/sub. Directories themselves are never added.
     */
    public static void collectFiles(List files, File folder, List list) {
        for (File oldFile : (List<File>) files) {
            if (oldFile.isDirectory()) {
                collectFiles(Arrays.asList(oldFile.listFiles()), new File(folder, oldFile.getName()), list);
            } else {
                File newFile = new File(folder, oldFile.getName());
                if (newFile.exists()) {
                    list.add(newFile);
                }
            }
        }
    }

    /**
     * copied receives destination files, while failed and notCopied receive source files. Every
     * regular file gets onFileStarted and onFileFinished, even when it is skipped or fails, so
     * progress totals always reach the full length of each file.
     */
    public static void copyFiles(List sources, File newDir, boolean overwrite, List copied, List failed, List notCopied, CopyProgressListener listener) {
        AppLog.log("copyFiles(): Copying " + Arrays.toString(sources.toArray()) + " to " + newDir + ", overwriteExisting = " + overwrite);

        for (File source : (List<File>) sources) {
            if (source.isDirectory()) {
                File newFolder = new File(newDir, source.getName());
                newFolder.mkdirs();
                copyFiles(Arrays.asList(source.listFiles()), new File(newDir, source.getName()), overwrite, copied, failed, notCopied, listener);
                continue;
            }

            listener.onFileStarted(source);

            long fileLength = source.length();

            File dest = new File(newDir, source.getName());
            newDir.mkdirs();

            // Without overwrite, an existing destination is left untouched and the source goes
            // into notCopied.
            if ((overwrite) || (!dest.exists())) {
                try {
                    copyFile(source, dest, listener);
                    copied.add(dest);
                } catch (Exception e) {
                    AppLog.logError("copyFiles(): Failed to copy " + source, e);

                    failed.add(source);
                }
            } else {
                AppLog.log("copyFiles(): Did not copy " + source);

                notCopied.add(source);
            }

            listener.onFileFinished(fileLength);
        }
    }

    /**
     * Works like copyFiles, but each file is renamed when possible and copied then deleted
     * otherwise. A source directory is deleted only when the recursion has left it empty, so
     * skipped or failed files keep their folder.
     */
    public static void moveFiles(List sources, File parent, boolean overwrite, List moved, List failed, List notMoved, CopyProgressListener listener) {
        AppLog.log("moveFiles(): Moving " + Arrays.toString(sources.toArray()) + " to " + parent + ", overwriteExisting = " + overwrite);

        for (File source : (List<File>) sources) {
            if (source.isDirectory()) {
                File newFolder = new File(parent, source.getName());
                newFolder.mkdirs();

                moveFiles(Arrays.asList(source.listFiles()), new File(parent, source.getName()), overwrite, moved, failed, notMoved, listener);

                File[] sourceFolderContents = source.listFiles();
                if ((sourceFolderContents == null) || (sourceFolderContents.length == 0)) {
                    source.delete();
                }
            } else {
                listener.onFileStarted(source);

                long fileLength = source.length();

                File dest = new File(parent, source.getName());
                parent.mkdirs();

                if ((overwrite) || (!dest.exists())) {
                    // Removes the existing target first, so the rename or copy below writes onto a
                    // free name.
                    if (dest.exists()) {
                        AppLog.log("moveFiles(): Deleting " + dest + " since we are going to overwrite it on a move.");

                        dest.delete();
                    }

                    if (source.renameTo(dest)) {
                        moved.add(dest);
                    } else {
                        try {
                            copyFile(source, dest, listener);
                            AppLog.log("moveFiles(): Deleting " + source + " since we copied it over successfully.");
                            // The source is deleted only after copyFile returned without an
                            // exception.
                            source.delete();

                            moved.add(dest);
                        } catch (Exception e) {
                            AppLog.logError("moveFiles(): Failed to copy (move) " + source, e);

                            failed.add(source);
                        }
                    }
                } else {
                    AppLog.log("moveFiles(): Did not move " + source);

                    notMoved.add(source);
                }

                listener.onFileFinished(fileLength);
            }
        }
    }

    /**
     * Copies in 4096-byte reads and calls onBytesCopied only once more than 524288 bytes have
     * gathered since the last report. Example: a 1,200,000-byte file reports 528384 twice, after
     * 129 reads each. The last 143,232 bytes are never passed to onBytesCopied here.
     */
    private static void copyFile(File source, File dest, CopyProgressListener listener) throws IOException {
        AppLog.log("copy(): Copying " + source + " to " + dest + " ...");
        try {
            byte[] buffer = new byte[4096];

            BufferedInputStream in = new BufferedInputStream(new FileInputStream(source));
            BufferedOutputStream out;
            try {
                out = new BufferedOutputStream(new FileOutputStream(dest));
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                int totalBytesRead = 0;
                int bytesRead;
                while ((bytesRead = in.read(buffer)) > 0) {
                    totalBytesRead += bytesRead;

                    out.write(buffer, 0, bytesRead);

                    // Report progress in chunks of roughly half a megabyte
                    if (totalBytesRead > 524288) {
                        listener.onBytesCopied(totalBytesRead);

                        totalBytesRead = 0;
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            // A partial destination is removed and the exception rethrown, so callers put the
            // source in their failed list.
            AppLog.logError("copy(): Deleting " + dest + ", since we weren't able to copy over everything successfully.", e);

            dest.delete();

            throw e;
        }
    }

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
            AppLog.info("Deleted " + path);
            deleted.add(path);
        } else {
            AppLog.info("Deleting " + path + " failed.");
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
            AppLog.error(e);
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
