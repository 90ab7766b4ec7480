/*
 * Builds Android view and share intents for recording files. When the recording settings have
 * Bluetooth SCO enabled, it first tries an audio mime type taken from the file extension. If that
 * fails, it falls back to the system's extension-based mime type. For viewing, the fallback
 * happens when no activity is found. For sharing, it happens when no activity resolves. Multi-file
 * sharing reduces the per-file types to one combined type for the whole batch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class FileIntents {

    /**
     * The settings object is read only for its SCO flag, which picks between the audio-type path
     * and the plain mime-type path.
     */
    public static void openFile(final Activity activity, final File file, final RecordingSettings settings) {
        if (settings.isUsingAudioMimeTypes()) {
            viewFileWithAudioType(activity, file);
        } else {
            viewFileWithMimeType(activity, file);
        }
    }

    /**
     * Attempts to view the given file with an audio mime type derived from its extension, falling back to the
     * system's mime type for the extension.
     *
     * @param activity the current Activity
     * @param file     the file to view
     */
    private static void viewFileWithAudioType(final Activity activity, final File file) {
        final Intent target = new Intent(Intent.ACTION_VIEW);
        final String defaultMimeType = audioMimeTypeForExtension(PathUtils.getExtension(file));
        target.setDataAndType(Uri.fromFile(file), defaultMimeType);
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // Fall back to ordinary mime type intent.
            viewFileWithMimeType(activity, file);
        }
    }

    /**
     * This is the last resort for viewing, so when no app can handle the intent it shows a dialog
     * instead of throwing.
     */
    private static void viewFileWithMimeType(final Activity activity, final File file) {
        final Intent target = new Intent(Intent.ACTION_VIEW);
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The system map can return null for an extension it doesn't know, and the data URI is
        // still sent with that type.
        final String defaultMimeType = mime.getMimeTypeFromExtension(PathUtils.getExtension(file));
        target.setDataAndType(Uri.fromFile(file), defaultMimeType);
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // No app can play the file, so show an error dialog.
            final AlertDialog.Builder noActivity = new AlertDialog.Builder(activity);
            noActivity.setTitle(ResourceIds.error);
            noActivity.setIcon(android.R.drawable.ic_dialog_alert);
            // The localized message is a format string, and the file name is put into its first
            // placeholder.
            noActivity.setMessage(String.format(activity.getString(ResourceIds.noActivityForPlaybackError), file.getName()));
            noActivity.show();
        }
    }

    /**
     * Returns an intent without starting it, so the caller decides how to launch the share.
     */
    public static Intent createShareFileIntent(final Activity activity, final File file, final RecordingSettings settings) {
        final Intent result;
        if (settings.isUsingAudioMimeTypes()) {
            result = shareFileWithAudioType(activity, file);
        } else {
            result = shareFileWithMimeType(activity, file);
        }
        return result;
    }

    /**
     * Attempts to create a share intent with audio types indicated, falling back to the system's mime type when
     * no app handles it.
     *
     * @param activity the current Activity
     * @param file     the file to share
     */
    private static Intent shareFileWithAudioType(final Activity activity, final File file) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(audioMimeTypeForExtension(PathUtils.getExtension(file)));
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // Resolving against the package manager checks whether any app accepts this audio type, so
        // a type no app supports falls through to the system mime type.
        if (share.resolveActivity(activity.getPackageManager()) == null) {
            return shareFileWithMimeType(activity, file);
        }
        return share;
    }

    private static Intent shareFileWithMimeType(final Activity activity, final File file) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        share.setType(mime.getMimeTypeFromExtension(PathUtils.getExtension(file)));
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return share;
    }

    private static String audioMimeTypeForExtension(final String extension) {
        final String result;
        if (extension.equalsIgnoreCase("mp4")) {
            result = "audio/aac";
        } else if (extension.equalsIgnoreCase("3gp")) {
            result = "audio/amr";
        } else if (extension.equalsIgnoreCase("wav")) {
            result = "audio/wav";
        } else {
            result = "audio/*";
        }
        return result;
    }

    /**
     * This works like the single-file version but for a list, and all the URIs travel together in
     * one multiple-send intent.
     */
    public static Intent createShareFilesIntent(final Activity activity, final List<File> files, final RecordingSettings settings) {
        final Intent result;
        if (settings.isUsingAudioMimeTypes()) {
            result = shareFilesWithAudioType(activity, files);
        } else {
            result = shareFilesWithMimeType(activity, files);
        }
        return result;
    }

    /**
     * Attempts to create a share intent with audio types indicated, falling back to the system's mime types when
     * no app handles it.
     *
     * @param activity the current Activity
     * @param files    the files to share
     */
    private static Intent shareFilesWithAudioType(final Activity activity, final List<File> files) {
        final Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setType(audioMimeTypeForFiles(files));
        final ArrayList<Uri> uris = toUris(files);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The combined type can be narrow, such as "audio/aac", so checking resolution here
        // catches the case where no installed app accepts it.
        if (share.resolveActivity(activity.getPackageManager()) == null) {
            // Fall back to specific intents for the file types.
            return shareFilesWithMimeType(activity, files);
        }
        return share;
    }

    private static Intent shareFilesWithMimeType(final Activity activity, final List<File> files) {
        final Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setType(mimeTypeForFiles(files));
        final ArrayList<Uri> uris = toUris(files);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        return share;
    }

    /**
     * Collecting the types in a set removes duplicates, so ten recordings with the "mp4" extension
     * add only "audio/aac" once.
     */
    private static String audioMimeTypeForFiles(final List<File> files) {
        final Set<String> mimeTypes = new HashSet<>();
        for (final File file : files) {
            final String extension = PathUtils.getExtension(file);
            mimeTypes.add(audioMimeTypeForExtension(extension));
        }
        return combineMimeTypes(mimeTypes);
    }

    /**
     * Each extension is looked up in the system map, so unknown extensions add null to the set.
     */
    private static String mimeTypeForFiles(final List<File> files) {
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        final Set<String> mimeTypes = new HashSet<>();
        for (final File file : files) {
            final String extension = PathUtils.getExtension(file);
            mimeTypes.add(mime.getMimeTypeFromExtension(extension));
        }
        return combineMimeTypes(mimeTypes);
    }

    private static String combineMimeTypes(final Set<String> mimeTypes) {
        String majorType = null;
        String minorType = null;
        for (final String currentMimeType : mimeTypes) {
            final String currentMajor = mimeMajorType(currentMimeType);
            final String currentSub = mimeSubtype(currentMimeType);
            if (majorType == null) {
                majorType = currentMajor;
            } else if (!majorType.equals("*") && !majorType.equals(currentMajor)) {
                majorType = "*";
                minorType = "/*";
                break;
            }
            if (minorType == null) {
                minorType = currentSub;
            } else if (!minorType.equals("/*") && !minorType.equals(currentSub)) {
                minorType = "/*";
            }
        }
        return (majorType == null || majorType == "*" ? "audio" : majorType) +
                (minorType == null ? "/*" : minorType);
    }

    /**
     * Determines the major mime type, such as application, video or audio.
     *
     * @param mimeType the full mime type
     * @return the first part, that is, application, video or audio
     */
    private static String mimeMajorType(final String mimeType) {
        final String result;
        if (mimeType == null || mimeType.indexOf('/') == -1) {
            result = null;
        } else {
            result = mimeType.substring(0, mimeType.indexOf('/'));
        }
        return result;
    }

    /**
     * Determines the sub mime type including its leading slash, such as /mp4 or /vnd.ms-powerpoint.
     *
     * @param mimeType the full mime type
     * @return the sub mime type
     */
    private static String mimeSubtype(final String mimeType) {
        final String result;
        if (mimeType == null || mimeType.indexOf('/') == -1) {
            result = null;
        } else {
            result = mimeType.substring(mimeType.indexOf('/'));
        }
        return result;
    }

    /**
     * Builds file-scheme URIs in list order, so the stream extra keeps the caller's order.
     */
    private static ArrayList<Uri> toUris(final List<File> files) {
        final ArrayList<Uri> uris = new ArrayList<>();
        for (final File file : files) {
            uris.add(Uri.fromFile(file));
        }
        return uris;
    }
}
