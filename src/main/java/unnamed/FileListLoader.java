/*
 * An AsyncTask that builds the entries for one directory off the main thread and hands them to a
 * ListCallback on it. onPreExecute puts the loading text in the list's empty view, buildEntries
 * scans the directory in the background, and deliver sets the empty-view text for an empty result,
 * passes the list on, and then signals the optional LoadCallback. The final order is navigation
 * items, then folders by name, then media files newest first. Folders and navigation items are
 * only added when storage reports noise suppression.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Populates a ListView with FileItems.
 *
 * The entries are created asynchronously to keep the UI from hanging, then passed back
 * to the main thread and from there to the FileListAdapter, which replaces whatever it
 * currently has stored with the new list of entries.
 */
class FileListLoader extends AsyncTask {

    private final Context context;
    private final ListView listView;
    private final LoadCallback callback;
    private final ListCallback listener;
    private final File directory;
    private final AppSettings settings;
    private final RecordingSettings storage;

    /**
     * Constructs a FileListLoader for the listview.
     *
     * @param context The context.
     * @param dir The media folder to add media files from.
     */
    public FileListLoader(Context context,
                          ListView listView,
                          LoadCallback callback,
                          ListCallback listener,
                          File dir,
                          AppSettings settings,
                           RecordingSettings storage) {
        this.context = context;
        this.listView = listView;
        this.callback = callback;
        this.listener = listener;
        this.directory = dir;
        this.settings = settings;
        this.storage = storage;
    }

    @Override
    protected void onPreExecute() {
        // Assumes the ListView's empty view is a TextView; deliver casts it the same way.
        TextView text = (TextView) listView.getEmptyView();
        text.setText(ResourceIds.loading);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return buildEntries((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object list) {
        deliver((List) list);
    }

    protected List buildEntries(Void... params) {
        StickyFileDatabase stickyFileDatabase = StickyFileDatabase.getInstance(context);
        // listFiles gives null for a missing or unreadable directory. Both loops skip in that
        // case, so the list is empty or holds only navigation items.
        File[] children = directory.listFiles();

        List mediaEntries = new ArrayList();

        // Compared with File.equals, so the current output file only drops out of the list when
        // its abstract path matches the child's path.
        File currentFile = storage.getOutputFile();
        boolean hasCurrentFile = currentFile != null;
        boolean showFolders = storage.isShowingFolders();

        String loadingText = context.getString(ResourceIds.loading);
        if (children != null) {
            for (File f : children) {

                if (!f.isDirectory() && MediaFiles.isMediaFile(f)
                        && !(hasCurrentFile && f.equals(currentFile))) {
                    FileItem item = new FileItem();

                    item.file = f;
                    // loadingText is passed as the second argument; an item whose duration equals
                    // it gets a DurationLoadTask from getView.
                    item.duration = stickyFileDatabase.getFormattedLength(f, loadingText);

                    item.name = f.getName();
                    item.date = DateUtils.formatDateTime(context, f.lastModified(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                    item.size = ByteSizeFormat.formatBytesCompact(item.file.length());

                    item.pinned = stickyFileDatabase.isStickied(f);

                    mediaEntries.add(item);
                }
            }
        }
        // newest first
        Collections.sort(mediaEntries, new FileDateComparator(this));

        // put mediaEntries into `entries`.
        // `entries` contains the entire list, including both File and Folder items.
        List entries = new ArrayList();
        // Media files go in first; everything added below is inserted at index 0, ahead of them.
        entries.addAll(mediaEntries);

        if (showFolders) {
            // add folders to fileItems
            // Folders first, alphabetically sorted.
            // both non-recursive (only immediate children matter)
            List mediaFolderEntries = new ArrayList();

            if (children != null) {
                for (File f : children) {
                    // Only immediate subdirectories are listed, and hidden ones are skipped.
                    if (f.isDirectory() && !f.isHidden()) {
                        FolderItem folder = new FolderItem();
                        folder.file = f;
                        File nomedia = new File(f, ".nomedia");
                        // This flag controls the hiddenColor that getView applies to the folder
                        // name.
                        folder.hasNoMedia = nomedia.exists();
                        mediaFolderEntries.add(folder);
                    }
                }
                Collections.sort(mediaFolderEntries, new FolderNameComparator(this));
                // Folders are inserted as one block at the front, keeping their sorted order ahead
                // of the files.
                entries.addAll(0, mediaFolderEntries);
            }
            // add automated file manager navigation options.
            int sdCardCount = 0; // counts the storage volumes that don't contain the current folder
            // Each volume that does not contain the directory is inserted at the front. So volumes
            // A then B, in the set's iteration order, end up with B (index 2) listed above A
            // (index 1).
            for (File sdCard : (Set<File>) PathUtils.getStorageVolumes()) {
                if (!PathUtils.isSubpath(directory,sdCard)) {
                    NavigationItem navItem = new NavigationItem();
                    navItem.file = sdCard;
                    navItem.externalSdCard = true;
                    sdCardCount++;
                    navItem.sdCardIndex = sdCardCount;
                    entries.add(0, navItem);
                }
            }
            // Add default folder option
            // if the current folder is outside the recordings folder, offer to jump back to it.
            if (!PathUtils.isSubpath(directory, settings.getRecordingsFolder())) {
                NavigationItem navItem = new NavigationItem();
                navItem.gotoDefault = true;
                // The default folder shortcut goes above the volume shortcuts.
                entries.add(0, navItem);
            }
            // Add private folder option
            // if auto-save, we will need a private folder view.
            if (storage.isInternalFolderEnabled() && !PathUtils.isSubpath(directory, context.getFilesDir())) {
                // the app's private files folder.
                NavigationItem navItem = new NavigationItem();
                // Only offered when auto-save is enabled and the directory is outside the app's
                // private files folder.
                navItem.gotoPrivate = true;
                entries.add(0, navItem);
            }
            // add "Up one folder" if there is a usable parent folder
            if ((directory.getParentFile() != null) && (MediaFiles.isWritableOutsideAppDir(context, directory.getParentFile()))) {
                NavigationItem upOneFolder = new NavigationItem();
                upOneFolder.isUp = true;
                // Inserted last, so it ends up at the very top, above Private, Default and the
                // volume shortcuts.
                entries.add(0, upOneFolder);
            }
        }

        return entries;
    }

    protected void deliver(List files) {
        // Runs on the main thread. The empty-view text only shows when the adapter ends up with no
        // rows.
        if (files.isEmpty()) {
            // no files or directories match the filter, and the listview is empty, so notify the user.
            TextView text = (TextView) listView.getEmptyView();
            // A directory that cannot be both read and written gets the warning version of the
            // message.
            if (directory.canWrite() && directory.canRead()) {
                text.setText(ResourceIds.noRecordedFiles);
            } else {
                text.setText(ResourceIds.noRecordedFilesWithWarning);
            }
        }

        // Called even for an empty list, so the adapter drops its old entries.
        listener.onFilesLoaded(files);
        if (callback != null) {
            callback.onLoadComplete();
        }
    }
}
