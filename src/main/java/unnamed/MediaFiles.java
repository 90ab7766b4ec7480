/*
 * Static helpers that recognise recording files by extension, find or count them, and check
 * whether a folder has space and is an allowed place to write.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class MediaFiles {
    public static final boolean isMediaFile(File file) {
        String extension = PathUtils.getExtension(file);

        // The check is case-insensitive, so "a.WAV" counts too.
        return (extension.equalsIgnoreCase("wav")) || (extension.equalsIgnoreCase("3gp")) || (extension.equalsIgnoreCase("mp4"));
    }

    /**
     * Recurses through every subfolder and skips directories that cannot be listed.
     * countMediaFiles, by contrast, looks only at direct children.
     */
    public static void collectMediaFiles(File file, List result) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collectMediaFiles(child, result);
                }
            }
        } else if (isMediaFile(file)) {
            result.add(file);
        }
    }

    public static int countMediaFiles(File file) {
        int result = 0;

        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (isMediaFile(f)) {
                    result++;
                }
            }
        }

        return result;
    }

    /**
     * True when FileUtils.freeSpace reports at least 1048576.
     */
    public static boolean hasMinimumSpace(File folder) {
        return FileUtils.freeSpace(folder) >= 1048576L;
    }

    public static boolean isWritableOutsideAppDir(Context context, File folder) {
        // A folder counts as another app's when FileUtils.isInAppData reports it and it is not
        // under this app's own getFilesDir path.
        boolean isInsideAnotherAppsDir = (FileUtils.isInAppData(context, folder)) && (!folder.getAbsolutePath().startsWith(context.getFilesDir().getAbsolutePath()));

        return (folder.canWrite()) && (!isInsideAnotherAppsDir);
    }

    public static boolean isWritableInternal(Context c, File newStorageDir) {
        // Stricter than isWritableOutsideAppDir, because it also rejects folders under this app's
        // own data.
        return (isWritableOutsideAppDir(c, newStorageDir)) && (!FileUtils.isInAppData(c, newStorageDir));
    }

    public static void createNoMediaDir(File dir) {
        // The ".nomedia" marker is created only when mkdirs actually created the directory. An
        // existing directory gets no marker.
        if (dir.mkdirs()) {
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException e) {
                AppLog.logException(e);
            }
        }
    }
}
