/*
 * Builds the rows of a folder browser for a ListView. setCurrentFolder lists the folder's visible
 * subfolders, sorted by name, and then its visible regular files. It then puts shortcut rows in
 * front of them: up, private folder, default recordings folder and external storage roots. getView
 * turns each row into a labelled, icon-bearing TextView. openEntry maps a tapped row back to
 * setCurrentFolder. The items list and currentFolder are shared state, replaced together on every
 * navigation, and currentFolder stays null until setCurrentFolder is first called.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class FileSystemAdapter extends BaseAdapter {

   public FileSystemAdapter(Context context, ListView listView, AppSettings appSettings, RecordingSettings recSettings) {
      this.context = context;
      inflater = LayoutInflater.from(context);
      storage = appSettings;
      settings = recSettings;
      // Storage roots are read once, so volumes mounted later appear only in a new adapter.
      externalRoots = PathUtils.getStorageVolumes();
   }

   public File getCurrentFolder() {
      return currentFolder;
   }

   public void setCurrentFolder(File newCurrentFolder) {
      currentFolder = newCurrentFolder;
      List<FileListItem> newItems = new ArrayList<FileListItem>();

      // Folders are added before files, and every shortcut below is inserted at index 0. The final
      // order is therefore up, private, default, external roots, folders, files.
      addFolders(newCurrentFolder, newItems);
      addFiles(newCurrentFolder, newItems);

      int externalIndex = 0;

      // A root is skipped when PathUtils.isSubpath holds for the current folder against it. Each
      // insert at index 0 reverses the roots: with roots A then B, B (index 2) ends up above A
      // (index 1).
      for (File externalRoot : externalRoots) {
         if (PathUtils.isSubpath(newCurrentFolder, externalRoot)) {
            continue;
         }

         FileListItem entryExternal = new FileListItem();
         entryExternal.file = externalRoot;
         entryExternal.isExternalEntry = true;
         entryExternal.externalIndex = ++externalIndex;
         newItems.add(0, entryExternal);
      }

      if (!PathUtils.isSubpath(newCurrentFolder, storage.getRecordingsFolder())) {
         FileListItem entryDefault = new FileListItem();
         entryDefault.isDefaultEntry = true;
         newItems.add(0, entryDefault);
      }

      // The private-folder shortcut appears only while auto-save is enabled.
      if (settings.isInternalFolderEnabled() && !PathUtils.isSubpath(newCurrentFolder, context.getFilesDir())) {
         FileListItem entryPrivate = new FileListItem();
         entryPrivate.isPrivateEntry = true;
         newItems.add(0, entryPrivate);
      }

      // The up row needs a parent that MediaFiles.isWritableOutsideAppDir accepts, so navigation
      // cannot climb above writable storage this way.
      if (newCurrentFolder.getParentFile() != null && MediaFiles.isWritableOutsideAppDir(context, newCurrentFolder.getParentFile())) {
         FileListItem entryUp = new FileListItem();
         entryUp.isUpEntry = true;
         newItems.add(0, entryUp);
      }

      setItems(newItems);
   }

   private void addFolders(File currentFolder, List<FileListItem> newItems) {
      // listFiles returns null when the folder cannot be listed. appendFiles then adds nothing, so
      // sorting is skipped for null.
      File[] folders = currentFolder.listFiles(new DirectoryFilter(this));
      if (folders != null) {
         sortFiles(folders);
      }
      appendFiles(newItems, folders);
   }

   private void addFiles(File currentFolder, List<FileListItem> newItems) {
      File[] files = currentFolder.listFiles(new RegularFileFilter(this));

      // An unreadable folder (null) adds no placeholder. A readable folder with no visible regular
      // files gets the placeholder even when it has subfolders.
      if (files != null) {
         if (files.length == 0) {
            FileListItem entry = new FileListItem();
            entry.isEmptyPlaceholder = true;
            newItems.add(entry);
         } else {
            sortFiles(files);
            appendFiles(newItems, files);
         }
      }
   }

   private void sortFiles(File[] files) {
      Arrays.sort(files /* inplace */, new FileNameComparator(this));
   }

   private void appendFiles(List<FileListItem> newItems, File[] files) {

      if (files != null) {
         for (File file : files) {
            FileListItem fileListItem = new FileListItem();
            fileListItem.file = file;
            newItems.add(fileListItem);
         }
      }
   }

   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so they do not stay attached to a file across setItems.
      return position;
   }

   void setItems(List<FileListItem> newItems) {
      items = newItems;
      notifyDataSetChanged();
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {

      FileListItem fileItem = items.get(position);
      View view = convertView;

      if (view == null) {
         // A null parent means the inflated row's layout parameters come from the ListView when
         // the row is attached.
         view = inflater.inflate(LayoutIds.folder_file_list_item, null);
         FileFolderViewHolder viewHolder = new FileFolderViewHolder();
         viewHolder.nameView = (TextView) view.findViewById(ViewIds.fileFolderName);
         view.setTag(viewHolder);
      }

      FileFolderViewHolder holder = (FileFolderViewHolder) view.getTag();
      // Recycled rows may carry the placeholder's disabled, centred state, so both are reset
      // before every bind.
      holder.nameView.setEnabled(true);
      holder.nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

      if (fileItem.isUpEntry) {
         holder.nameView.setText(context.getString(ResourceIds.upOneFolder));
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_navigation_up, 0, 0, 0);
      } else if (fileItem.isPrivateEntry) {
         holder.nameView.setText(context.getString(ResourceIds.gotoPrivateFolder));
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.av_resume_record, 0, 0, 0);
      } else if (fileItem.isDefaultEntry) {
         holder.nameView.setText(context.getString(ResourceIds.goToDefaultFolder));
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.av_resume_record, 0, 0, 0);
      } else if (fileItem.isExternalEntry) {
         if (fileItem.externalIndex == 1) {
            holder.nameView.setText(context.getString(ResourceIds.goToExternalSdCardDescriptorFirst));
         } else {
            // Roots from the second onward are numbered through a format argument, for example
            // externalIndex 2 fills the string's placeholder with 2.
            holder.nameView.setText(context.getString(ResourceIds.goToExternalSdCardDescriptorSecondAndAbove, fileItem.externalIndex));
         }

         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_device_access_sd_storage, 0, 0, 0);
      } else if (fileItem.isEmptyPlaceholder) {
         holder.nameView.setEnabled(false);
         holder.nameView.setGravity(Gravity.CENTER);
         holder.nameView.setText(context.getString(ResourceIds.noVisibleFilesPlaceholder));
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      } else {
         if (fileItem.file.isDirectory()) {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_settings_storage, 0, 0, 0);
         } else {
            // Regular files are shown disabled, and openEntry ignores them, so only folders
            // navigate.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.nameView.setEnabled(false);
         }

         holder.nameView.setText(fileItem.file.getName());
      }

      return view;
   }

   public void openEntry(int position) {

      // Out-of-range positions are ignored rather than throwing.
      if (position < 0 || position >= items.size()) {
         return;
      }

      FileListItem fileItem = items.get(position);

      if (fileItem.isUpEntry) {
         if (currentFolder.getParent() != null) {
            setCurrentFolder(new File(currentFolder.getParent()));
         }
      } else if (fileItem.isPrivateEntry) {
         setCurrentFolder(context.getFilesDir());
      } else if (fileItem.isDefaultEntry) {
         setCurrentFolder(storage.getRecordingsFolder());
      } else if (fileItem.file != null && fileItem.file.isDirectory()) {
         setCurrentFolder(fileItem.file);
      }
   }

   private List<FileListItem> items = new ArrayList<FileListItem>();
   private File currentFolder;

   private final Context context;
   private final LayoutInflater inflater;
   private final RecordingSettings settings;
   private final AppSettings storage;
   private final Set<File> externalRoots;
}
