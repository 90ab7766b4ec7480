/*
 * Releases a MediaPlayer on whatever thread runs it, and ignores any exception from release(). It
 * also keeps a reference to the task that created it.
 */
package unnamed;

import android.media.MediaPlayer;

class PlayerReleaser implements Runnable {

   @Override
   public void run() {
      try {
         if (player != null) {
            player.release();
         }
      } catch (Exception ex2) {
         // do nothing
      }
   }

   PlayerReleaser(DurationLoadTask task, MediaPlayer player) {
      this.task = task;
      this.player = player;
   }

   final DurationLoadTask task;
   final MediaPlayer player;
}
