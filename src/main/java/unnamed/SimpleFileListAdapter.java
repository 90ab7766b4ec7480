/*
 * Shows a fixed list of files in a ListView, each row labelled with either the full path or the
 * bare name. Directories get a storage icon and other files get none. The files are wrapped once
 * in the constructor, and the adapter has no way to change them afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleFileListAdapter extends BaseAdapter {

   public SimpleFileListAdapter(Context context, ListView listView, List<File> files, boolean showFullPath) {
      inflater = LayoutInflater.from(context);
      this.showFullPath = showFullPath;

      // The list passed in is copied into wrappers, so later changes to it never reach this
      // adapter.
      for (File file : files) {
         SimpleFileItem fileItem = new SimpleFileItem();
         fileItem.file = file;
         this.files.add(fileItem);
      }
   }

   @Override
   public int getCount() {
      return files.size();
   }

   @Override
   public Object getItem(int position) {
      return files.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Positions serve as ids, which is stable here because the wrapped list never changes.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {

      SimpleFileItem fileItem = files.get(position);
      View view = convertView;

      if (view == null) {
         // A row is inflated only when no recycled view is offered, and the holder lets later
         // binds skip the view lookup.
         view = inflater.inflate(LayoutIds.folder_file_list_item, null);
         SimpleFileViewHolder viewHolder = new SimpleFileViewHolder();
         viewHolder.nameView = (TextView) view.findViewById(ViewIds.fileFolderName);
         view.setTag(viewHolder);
      }

      SimpleFileViewHolder holder = (SimpleFileViewHolder) view.getTag();

      // The label choice is fixed per adapter: with showFullPath, /a/b/c.wav shows in full,
      // otherwise only c.wav.
      if (showFullPath) {
         holder.nameView.setText(fileItem.file.getAbsolutePath());
      } else {
         holder.nameView.setText(fileItem.file.getName());
      }

      if (fileItem.file.isDirectory()) {
         // Every bind sets the icon explicitly, so a recycled directory row does not keep its icon
         // when reused for a file.
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_settings_storage, 0, 0, 0);
      } else {
         holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }

      return view;
   }

   private List<SimpleFileItem> files = new ArrayList<SimpleFileItem>();

   private final LayoutInflater inflater;
   private final boolean showFullPath;
}
