/*
 * Loads one media file's play length off the UI thread for a list adapter. doInBackground runs
 * loadDuration on a worker thread, and onPostExecute then runs finishLoading on the UI thread. The
 * work is done only while the item still shows the adapter's loading text. The length is stored in
 * whole seconds in StickyFileDatabase and written back to the item as formatted text. The
 * MediaPlayer is released on its own thread, and the list refreshes only when the result is true.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.format.DateUtils;

class DurationLoadTask extends AsyncTask<Void, Void, Boolean> {

   @Override
   protected Boolean doInBackground(Void... params) {
      return loadDuration(params);
   }

   @Override
   protected void onPostExecute(Boolean result) {
      finishLoading(result);
   }

   DurationLoadTask(FileListAdapter adapter, FileItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   protected Boolean loadDuration(Void... params) {

      boolean isSuccess = true;

      // If another pass has already replaced the loading text, return false so that finishLoading
      // does not refresh the list again.
      if (!item.duration.equals(adapter.loadingText)) {
         return false;
      }

      StickyFileDatabase db = StickyFileDatabase.getInstance(adapter.context);

      MediaPlayer player = null;

      try {
         player = new MediaPlayer();
      } catch (Exception ex) {
         // can't create media player
      }

      if (player != null) {
         try {
            player.reset();
            player.setDataSource(item.file.getAbsolutePath());
            player.prepare();

            int millis = player.getDuration();
            // Integer division truncates the length: 125400 ms is stored as 125 seconds.
            db.setLength(item.file, millis / 1000);
            item.duration = DateUtils.formatElapsedTime(millis / 1000);
         } catch (Exception ex) {
            // A file that cannot be read still counts as a success, so the list refreshes to show
            // the not-available text.
            item.duration = adapter.naText;
            try {
               player.reset();
            } catch (Exception ex2) {
               // do nothing
            }
         }
      } else {
         // The player could not be created, so the item keeps its loading text and no refresh
         // happens.
         isSuccess = false;
      }

      final MediaPlayer playerToRelease = player;

      // release the player on a separate thread
      if (playerToRelease != null) {
         // Release happens on a fresh thread, so this method returns without waiting for
         // release().
         new Thread(new PlayerReleaser(this, player)).start();
      }

      return isSuccess;
   }

   protected void finishLoading(Boolean result) {
      // The file is removed from loadingThumbs whatever the result, so a later pass may load it
      // again.
      adapter.loadingThumbs.remove(item.file);
      if (result) {
         adapter.notifyDataSetChanged();
      }
   }

   final FileListAdapter adapter;
   private final FileItem item;
}
