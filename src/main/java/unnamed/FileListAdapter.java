/*
 * Backs a ListView of media files, folders and navigation shortcuts, and keeps the checked state
 * of each entry, one highlighted row, and a running checked count that is reported to a
 * SelectionListener. FileListLoader builds each list and hands it through ListUpdater to
 * updateItems, which carries the old highlight and checked paths over to the new entries, or uses
 * the state left by restoreState when there is some. getView reuses three kinds of row through
 * holders and starts a DurationLoadTask for files whose duration still shows the loading text. The
 * count must always match the checked flags, so every path that flips a flag also adjusts the
 * count.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A listview adapter responsible for populating the custom file listview
 */
public class FileListAdapter extends BaseAdapter {
    // keep track of which files have their duration loading so we don't load them more than once
    final Set loadingThumbs = Collections.newSetFromMap(new ConcurrentHashMap<File, Boolean>());

    /**
     * Every FileListLoader started from this adapter shares this callback, so each finished list
     * comes back to updateItems.
     */
    private final ListCallback listUpdater = new ListUpdater(this);
    /**
     * Text colour used in getView for folders whose hasNoMedia flag is set.
     */
    private final int hiddenColor;
    private final ListView listView;
    private final SelectionListener selectionListener;
    private final AppSettings prefs;
    private final RecordingSettings storage;
    private final LayoutInflater inflater;

    /**
     * Our context.
     */
    final Context context;

    /**
     * The text displayed as a 'Loading...' placeholder duration.
     */
    final String loadingText;

    /**
     * The text displayed when there is no duration specified.
     */
    final String naText;

    /**
     * The entries contained in the listview.
     */
    List items = new ArrayList();

    /**
     * Counts checked FileItem and FolderItem entries; navigation items can never be checked, so
     * they never count.
     */
    private int checkedCount;
    /**
     * Index of the first FileItem, or -1 when the list has none. Folders and navigation items are
     * always placed ahead of the files, so every index from here to the end is a file.
     */
    private int firstFilePosition = -1;
    /**
     * -1 means no row is highlighted.
     */
    private int highlightPosition = -1;
    /**
     * Taken from the first folder row that is inflated, so a reused folder row can be set back
     * from hiddenColor to the normal colour.
     */
    private int defaultTextColor = -1;

    /**
     * Set by restoreState and used only once, by the next updateItems.
     */
    private File pendingHighlight;
    /**
     * Checked absolute paths from a saved Bundle; the next updateItems uses them in place of the
     * current list's checks and then clears them.
     */
    private ArrayList pendingCheckedPaths;

    public FileListAdapter(Context context,
                           ListView listView,
                           SelectionListener selectionListener,
                           AppSettings prefs,
                           RecordingSettings storage) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.listView = listView;
        this.selectionListener = selectionListener;
        this.prefs = prefs;
        this.storage = storage;

        // show a "Loading..." message
        loadingText = context.getString(ResourceIds.loading);
        naText = context.getString(ResourceIds.na);
        hiddenColor = context.getResources().getColor(ColorResourceIds.hiddenFromMediaScan);
    }

    /**
     * Package-visible so that CheckClickListener can keep the count in step; every change is
     * reported, even if the count stays the same overall.
     */
    final void incrementChecked() {
        checkedCount++;
        selectionListener.onSelectionChanged(checkedCount);
    }

    final void decrementChecked() {
        checkedCount--;
        selectionListener.onSelectionChanged(checkedCount);
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * Counts the entries that have a checkbox, so the caller can compare it with getCheckedCount.
     */
    public int getSelectableCount() {
        // navigation items are no good here, they don't have checkboxes and can't be checked
        int count = 0;
        for (FileEntry entry : (List<FileEntry>) items) {
            if (entry instanceof FileItem) {
                count++;
            }
            else if (entry instanceof FolderItem) {
                count++;
            }
        }
        return count;
    }

    /** Selects all entries in the list. */
    public void selectAll() {
        // The count is rebuilt from zero rather than incremented, so entries that were already
        // checked are not counted twice.
        int found = 0;
        for (FileEntry entry : (List<FileEntry>) items) {

            if (entry instanceof FileItem) {
                FileItem fileItem = (FileItem) entry;
                fileItem.checked = true;
                found++;
            }
            else if (entry instanceof FolderItem) {
                FolderItem folder = (FolderItem) entry;
                folder.checked = true;
                found++;
            }
        }
        checkedCount = found;
        selectionListener.onSelectionChanged(checkedCount);
        notifyDataSetChanged();
    }

    /** Deselects all entries in the list. */
    public void deselectAll() {
        for (FileEntry entry : (List<FileEntry>) items) {
            if (entry instanceof FileItem) {
                FileItem fileItem = (FileItem) entry;
                fileItem.checked = false;
            } else if (entry instanceof FolderItem) {
                FolderItem folder = (FolderItem) entry;
                folder.checked = false;
            }
        }
        // Unlike toggleItem, this sets the count directly, because every flag has just been
        // cleared.
        checkedCount = 0;
        selectionListener.onSelectionChanged(checkedCount);
        notifyDataSetChanged();
    }

    // the highlight is valid only if it is set and within the bounds of the list
    private boolean hasHighlight() {
        // The upper bound test means a position left over from a longer list counts as no
        // highlight.
        return highlightPosition != -1 && highlightPosition >= 0 && highlightPosition < items.size();
    }

    /**
     * Returns null when nothing is highlighted or when the highlighted entry is not a FileItem.
     */
    public File getHighlightedFile() {
        if (hasHighlight()) {
            FileEntry entry = (FileEntry) items.get(highlightPosition);
            if (entry instanceof FileItem) {
                return ((FileItem) entry).file;
            }
        }
        return null;
    }

    public boolean hasHighlightedItem() {
        return hasHighlight();
    }

    /**
     * A null file, or a file that is not in the list, leaves the current highlight as it was.
     */
    public void highlightFile(File file, boolean scroll) {
        int indexToHighlight = indexOfFile(file);
        if (indexToHighlight != -1) {
            highlightPosition = indexToHighlight;
            notifyDataSetChanged();

            if (scroll) {
                scrollToPosition(highlightPosition);
            }
        }
    }

    /**
     * direction is added as it stands and the result is clamped to the file rows. For example,
     * with firstFilePosition 3 and 6 items, starting from 4: a direction of -2 gives 2, which is
     * clamped to 3; a direction of +5 gives 9, which is clamped to 5.
     */
    public void moveHighlight(int direction, boolean scroll) {
        if (firstFilePosition == -1) { // nothing to highlight
            return;
        }
        else {
            int size = items.size(); // do once for loops
            if (!hasHighlight()) { // no current highlight
                highlightPosition = firstFilePosition;
            }
            else { // current highlight.
                // move list index up or down one.
                highlightPosition += direction;
                // make sure index is in range [first index with file, last index]
                if (highlightPosition < firstFilePosition) {
                    // before first index. move to first index
                    highlightPosition = firstFilePosition;
                }
                else if (highlightPosition >= size) { // > max number of items
                    // past end. highlight last item in list.
                    highlightPosition = size - 1;
                }
            }
            notifyDataSetChanged();
            if (scroll) {
                scrollToPosition(highlightPosition);
            }
        }
    }

    private void scrollToPosition(int position) {
        listView.smoothScrollToPosition(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Linear search by File.equals over FileItems only, so a folder with the same path never
     * matches.
     */
    private int indexOfFile(File file) {
        if (file == null) {
            return -1;
        } else {
            int count = items.size();
            for (int i = 0; i < count; ++i) {
                FileEntry item = (FileEntry) items.get(i);
                if (item instanceof FileItem && ((FileItem) item).file.equals(file)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean containsFile(File file) {
        return indexOfFile(file) != -1;
    }

    /**
     * desiredCount starts from the total count, which includes checked folders, so the early exit
     * only happens when every checked entry is a file; otherwise the whole list is scanned.
     */
    public List getCheckedFiles() {
        int desiredCount = checkedCount;
        List files = new ArrayList(desiredCount);
        if (checkedCount > 0) {
            for (FileEntry item : (List<FileEntry>) items) {
                if (item instanceof FileItem
                        && ((FileItem) item).checked) {
                    files.add(((FileItem) item).file);
                    desiredCount--;
                }
                if (desiredCount <= 0) {
                    break;
                }
            }
        }
        return files;
    }

    /**
     * Same scan as getCheckedFiles, but for folders; the early exit only happens when every
     * checked entry is a folder.
     */
    public List getCheckedFolders() {
        int desiredCount = checkedCount;
        List folders = new ArrayList();
        if (checkedCount > 0) {
            for (FileEntry item : (List<FileEntry>) items) {
                if (item instanceof FolderItem
                        && ((FolderItem) item).checked) {
                    folders.add(((FolderItem) item).file);
                    desiredCount--;
                }
                if (desiredCount <= 0) {
                    break;
                }
            }
        }
        return folders;
    }

    void updateItems(List newItems) {
        // The live highlight wins over one restored from a Bundle. pendingHighlight is cleared in
        // either case, so restored state applies only once.
        File previouslyHighlightedItem = (File) ObjectUtils.firstNonNull(getHighlightedFile(), pendingHighlight);
        pendingHighlight = null;
        ArrayList checkedPaths;
        // The old paths must be collected before items is replaced below, because
        // collectCheckedPaths reads the current list.
        if (pendingCheckedPaths != null) {
            checkedPaths = pendingCheckedPaths;
            pendingCheckedPaths = null;
        } else {
            checkedPaths = new ArrayList();
            collectCheckedPaths(checkedPaths);
        }

        // Kept so the listener is only told when the count has actually changed.
        int checkedCountWas = checkedCount;
        checkedCount = 0;
        highlightPosition = -1;
        firstFilePosition = -1;
        // Replaced only after the old highlight and checks have been read; the highlight and first
        // file index were reset above so no stale index points into the new list.
        this.items = newItems;

        // find the first File entry in the list.
        int count = items.size();
        for (int i = 0; i < count; ++i) {
            FileEntry item = (FileEntry) items.get(i);
            if (item instanceof FileItem) {
                firstFilePosition = i;
                break;
            }
        }

        // Runs after firstFilePosition is set. If the old file is no longer present, no row is
        // highlighted.
        if (previouslyHighlightedItem != null) {
            highlightFile(previouslyHighlightedItem, false);
        }

        // Paths are matched by absolute path against files and folders alike. A path that no
        // longer exists is dropped, and the break keeps one path from checking more than one
        // entry.
        for (String path : (ArrayList<String>) checkedPaths) {
            for (FileEntry item : (List<FileEntry>) items) {
                if (item instanceof FileItem) {
                    FileItem fileItem = (FileItem) item;
                    if (fileItem.file.getAbsolutePath().equals(path)) {
                        fileItem.checked = true;
                        checkedCount++;
                        break;
                    }
                }
                else if (item instanceof FolderItem) {
                    FolderItem folder = (FolderItem) item;
                    if (folder.file.getAbsolutePath().equals(path)) {
                        folder.checked = true;
                        checkedCount++;
                        break;
                    }
                }
            }
        }

        if (checkedCountWas != checkedCount) {
            selectionListener.onSelectionChanged(checkedCount);
        }
        notifyDataSetChanged();
    }

    /**
     * 0 is a file, 1 is a folder, and anything else, meaning navigation items, is 2. These values
     * must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        FileEntry item = (FileEntry) items.get(position);
        if (item instanceof FileItem) {
            return 0;
        } else if (item instanceof FolderItem) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The ListView only hands back a convertView that was made for the same view type, so the
     * getTag casts below match viewCat.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewCat = getItemViewType(position);

        // Holders and checkbox listeners are created once per inflated view; the per-row data is
        // written on every call below.
        if (convertView == null) { // need to set up view holder. Inflate views
            if (viewCat == 0) { // file item
                convertView = inflater.inflate(LayoutIds.file_item_with_checkbox, null);

                // checkbox
                FileViewHolder fileHolder = new FileViewHolder();
                fileHolder.itemLayout = convertView.findViewById(ViewIds.fileItemLayout);
                fileHolder.checkBox = (CheckBox) convertView.findViewById(ViewIds.fileItemCheckBox);
                fileHolder.checkBox.setOnClickListener(new CheckClickListener(this, fileHolder));

                // icon
                fileHolder.pinnedIcon = (ImageView) convertView.findViewById(ViewIds.pinnedIcon);

                // text labels
                fileHolder.nameView = (TextView) convertView.findViewById(ViewIds.fileName);
                fileHolder.dateView = (TextView) convertView.findViewById(ViewIds.fileDate);
                fileHolder.sizeView = (TextView) convertView.findViewById(ViewIds.fileSize);
                fileHolder.durationView = (TextView) convertView.findViewById(ViewIds.fileDuration);

                convertView.setTag(fileHolder);
            } else if (viewCat == 1) { // folder
                convertView = inflater.inflate(LayoutIds.folder_item_with_checkbox, null);

                FolderViewHolder folderHolder = new FolderViewHolder();
                folderHolder.checkBox = (CheckBox) convertView.findViewById(ViewIds.fileItemCheckBox);
                folderHolder.checkBox.setOnClickListener(new CheckClickListener(this, folderHolder));

                folderHolder.folderIcon = (ImageView) convertView.findViewById(ViewIds.folderIcon);
                folderHolder.folderNameView = (TextView) convertView.findViewById(ViewIds.folderName);
                if (defaultTextColor == -1) {
                    defaultTextColor = folderHolder.folderNameView.getCurrentTextColor();
                }

                convertView.setTag(folderHolder);
            }
            else if (viewCat == 2) { // navigation item
                // Navigation rows reuse the folder layout with the checkbox hidden and no click
                // listener, so they can never be checked.
                convertView = inflater.inflate(LayoutIds.folder_item_with_checkbox, null);
                convertView.findViewById(ViewIds.fileItemCheckBox).setVisibility(View.INVISIBLE); // don't need to show a checkbox
                NavViewHolder navHolder = new NavViewHolder();
                navHolder.iconView = (ImageView) convertView.findViewById(ViewIds.folderIcon);
                navHolder.labelView = (TextView) convertView.findViewById(ViewIds.folderName);
                convertView.setTag(navHolder);
            }
        }
        // Finished inflating if needed. Now set the item details
        if (viewCat == 0) { // file
            FileItem item = (FileItem) items.get(position);
            FileViewHolder fileHolder = (FileViewHolder) convertView.getTag();
            // CheckClickListener reads this when clicked, so it must be rewritten on every bind,
            // because the view may have moved to another row.
            fileHolder.position = position; // store where in the list we are so we know which item to look up given a checkbox click

            // checkbox state
            fileHolder.checkBox.setChecked(item.checked);

            // labels
            fileHolder.nameView.setText(item.name);
            fileHolder.dateView.setText(item.date);
            fileHolder.sizeView.setText(item.size);
            fileHolder.durationView.setText(item.duration);

            // load the duration in the background if it isn't loaded yet
            if (item.duration.equals(loadingText)) {
                // The file is added whether or not a task starts here, so binding the same row
                // again before the duration arrives does not start a second load.
                if (! loadingThumbs.contains(item.file)) {
                    // item has not been loaded before. Let's find out how long it is.
                    new DurationLoadTask(this, item).execute(new Void[0]);
                }
                loadingThumbs.add(item.file);
            }

            // pinned icon
            if (item.pinned) {
                fileHolder.pinnedIcon.setVisibility(View.VISIBLE);
            } else {
                fileHolder.pinnedIcon.setVisibility(View.GONE);
            }

            // quick and dirty highlighter
            if (position == highlightPosition) {
                // activatedBackground holds the resource last set on this holder. It starts at -1,
                // so the first bind always either sets or clears the background.
                if (fileHolder.activatedBackground != DrawableIds.list_activated_holo) { // only set the background if it changed
                    fileHolder.activatedBackground =
                        DrawableIds.list_activated_holo;
                    fileHolder.itemLayout.setBackgroundResource(DrawableIds.list_activated_holo);
                }
            } else {
                if (fileHolder.activatedBackground != 0) { // only clear the background if it is set
                    fileHolder.activatedBackground = 0;
                    fileHolder.itemLayout.setBackgroundResource(0);
                }
            }
        } else if (viewCat == 1) { // folder
            FolderItem folder = (FolderItem) items.get(position);
            FolderViewHolder folderHolder = (FolderViewHolder) convertView.getTag();
            folderHolder.position = position;
            folderHolder.checkBox.setChecked(folder.checked);
            folderHolder.folderNameView.setText(folder.file.getName());
            // The colour is set in both cases because a reused folder row may still show
            // hiddenColor from its last use.
            if (folder.hasNoMedia) {
                folderHolder.folderNameView.setTextColor(hiddenColor);
            } else {
                folderHolder.folderNameView.setTextColor(defaultTextColor);
            }
        } else if (viewCat == 2) {
            NavigationItem navItem = (NavigationItem) items.get(position);
            NavViewHolder navHolder = (NavViewHolder) convertView.getTag();
            if (navItem.isUp) {
                navHolder.labelView.setText(context.getString(ResourceIds.upOneFolder));
                navHolder.iconView.setImageResource(DrawableIds.ic_navigation_up);
            }
            else if (navItem.gotoPrivate) {
                navHolder.labelView.setText(context.getString(ResourceIds.gotoPrivateFolder));
                navHolder.iconView.setImageResource(DrawableIds.av_resume_record);
            }
            else if (navItem.gotoDefault) {
                navHolder.labelView.setText(context.getString(ResourceIds.goToDefaultFolder));
                navHolder.iconView.setImageResource(DrawableIds.av_resume_record);
            }
            else if (navItem.externalSdCard) {
                // The first volume gets its own label; later volumes use a label that is formatted
                // with their index.
                if (navItem.sdCardIndex == 1) {
                    navHolder.labelView.setText(context.getString(ResourceIds.goToExternalSdCardDescriptorFirst));
                }
                else {
                    navHolder.labelView.setText(context.getString(ResourceIds.goToExternalSdCardDescriptorSecondAndAbove, navItem.sdCardIndex));
                }
                navHolder.iconView.setImageResource(DrawableIds.ic_device_access_sd_storage);
            }
        }
        return convertView;
    }

    // load the list again.
    public void reload(LoadCallback callback) {
        // Reloads the directory currently reported by storage; the result reaches updateItems
        // through listUpdater, and callback runs after that.
        new FileListLoader(
                context,
                listView,
                callback,
                listUpdater,
                storage.getStorageDirectory(),
                prefs,
                storage)
                .execute(new Void[0]);
    }

    public void navigateTo(File dir, LoadCallback callback) {
        // The directory is stored before the load starts, so getStorageDirectory-based calls such
        // as reload and navigateUp act on it afterwards.
        storage.setStorageDirectory(dir.getAbsolutePath());
        new FileListLoader(
                context,
                listView,
                callback,
                listUpdater,
                dir,
                prefs,
                storage)
                .execute(new Void[0]);
    }

    public void navigateUp(LoadCallback callback) {
        File dir = storage.getStorageDirectory();
        File parent = dir;
        // At a root, where getParent is null, nothing is stored and the same directory is loaded
        // again.
        if (dir.getParent() != null) {
            parent = new File(dir.getParent());
            storage.setStorageDirectory(parent.getAbsolutePath());
        }
        new FileListLoader(
                context,
                listView,
                callback,
                listUpdater,
                parent,
                prefs,
                storage)
                .execute(new Void[0]);
    }

    /**
     * The keys used here must match the ones read in restoreState.
     */
    public void saveState(Bundle state) {
        File highlightedFile = getHighlightedFile();
        if (highlightedFile != null) {
            state.putString("HIGHLIGHTED_FILE_ABSOLUTE_PATH", highlightedFile.getAbsolutePath());
        }

        ArrayList<String> checkedPaths = new ArrayList<String>();
        collectCheckedPaths(checkedPaths);
        state.putStringArrayList("LIST_OF_CHECKED_ITEMS", checkedPaths);
    }

    /**
     * Appends to the caller's list in list order; navigation items are skipped.
     */
    private void collectCheckedPaths(ArrayList checkedPaths) {
        for (FileEntry entry : (List<FileEntry>) items) {
            if (entry instanceof FolderItem) {
                if (((FolderItem) entry).checked) {
                    checkedPaths.add(((FolderItem) entry).file.getAbsolutePath());
                }
            }
            else if (entry instanceof FileItem) {
                if (((FileItem) entry).checked) {
                    checkedPaths.add(((FileItem) entry).file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Only records the state; it takes effect at the next updateItems, so it must run before the
     * list loads. A missing key leaves pendingCheckedPaths null, and updateItems then uses the
     * current list's checks.
     */
    public void restoreState(Bundle savedInstanceState) {
        String highlightPath = savedInstanceState.getString("HIGHLIGHTED_FILE_ABSOLUTE_PATH");
        if (highlightPath != null) {
            pendingHighlight = new File(highlightPath);
        }
        pendingCheckedPaths = savedInstanceState.getStringArrayList("LIST_OF_CHECKED_ITEMS");
    }

    /**
     * Navigation items are ignored. Unlike CheckClickListener, this also refreshes the rows, since
     * no checkbox has changed on screen.
     */
    public void toggleItem(int position) {
        FileEntry entry = (FileEntry) items.get(position);
        if (entry instanceof FileItem) {
            if (((FileItem) entry).checked) {
                ((FileItem) entry).checked = false;
                decrementChecked();
            } else {
                ((FileItem) entry).checked = true;
                incrementChecked();
            }
            notifyDataSetChanged();
        }
        else if (entry instanceof FolderItem) {
            if (((FolderItem) entry).checked) {
                ((FolderItem) entry).checked = false;
                decrementChecked();
            } else {
                ((FolderItem) entry).checked = true;
                incrementChecked();
            }
            notifyDataSetChanged();
        }
    }
}
