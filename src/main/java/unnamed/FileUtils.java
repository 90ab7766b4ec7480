/*
 * File helpers for copying and moving trees of files into a destination folder with progress
 * reporting. copyFiles2 and moveFiles2 walk the sources recursively, mirror each directory under
 * the destination and sort every file into caller-supplied result lists. Both go through copyFile,
 * which streams bytes and reports progress to a CopyProgressListener. collectFiles predicts which
 * destination files already exist before such an operation, and containsSubfolder checks whether a
 * folder relates to any selected directory.
 */
package unnamed;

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
     * Compares against the value FileUtils2.freeSpace returns for the folder; an exact match
     * counts as enough.
     */
    public static boolean hasEnoughSpace(long requiredSpace, File folder) {
        return requiredSpace <= FileUtils2.freeSpace(folder);
    }

    /**
     * Only directories in the list are tested, and the first match stops the loop.
     */
    public static boolean containsSubfolder(List files, File folder) {
        boolean contains = false;

        for (File file : (List<File>) files) {
            if ((file.isDirectory()) && (FileUtils2.isSameOrChild(folder, file))) {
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
    public static void copyFiles2(List sources, File newDir, boolean overwrite, List copied, List failed, List notCopied, CopyProgressListener listener) {
        AppLog.log("copyFiles(): Copying " + Arrays.toString(sources.toArray()) + " to " + newDir + ", overwriteExisting = " + overwrite);

        for (File source : (List<File>) sources) {
            if (source.isDirectory()) {
                File newFolder = new File(newDir, source.getName());
                newFolder.mkdirs();
                copyFiles2(Arrays.asList(source.listFiles()), new File(newDir, source.getName()), overwrite, copied, failed, notCopied, listener);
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
     * Works like copyFiles2, but each file is renamed when possible and copied then deleted
     * otherwise. A source directory is deleted only when the recursion has left it empty, so
     * skipped or failed files keep their folder.
     */
    public static void moveFiles2(List sources, File parent, boolean overwrite, List moved, List failed, List notMoved, CopyProgressListener listener) {
        AppLog.log("moveFiles(): Moving " + Arrays.toString(sources.toArray()) + " to " + parent + ", overwriteExisting = " + overwrite);

        for (File source : (List<File>) sources) {
            if (source.isDirectory()) {
                File newFolder = new File(parent, source.getName());
                newFolder.mkdirs();

                moveFiles2(Arrays.asList(source.listFiles()), new File(parent, source.getName()), overwrite, moved, failed, notMoved, listener);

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
}
