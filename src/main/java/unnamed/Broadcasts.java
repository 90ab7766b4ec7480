/*
 * Static helpers that send the app's internal broadcasts. Every intent is limited to the app's own
 * package. Actions with a payload carry files as absolute paths in extras, and a null File throws
 * when its path is read. One action is sent as a sticky broadcast; the rest are ordinary.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

public class Broadcasts {

   /**
    * Accepting and rejecting the EULA are separate actions with no extras, so receivers tell them
    * apart by action alone.
    */
   public static void sendEulaAccepted(Context context) {
      sendBroadcastAction(context, "BROADCAST_EULA_ACCEPTED");
   }

   public static void sendEulaRejected(Context context) {
      sendBroadcastAction(context, "BROADCAST_EULA_REJECTED");
   }

   public static void sendRefreshRecorderUi(Context context) {
      sendBroadcastAction(context, "BROADCAST_REFRESH_RECORDER_UI");
   }

   public static void sendRefreshAvailableSpace(Context context) {
      sendBroadcastAction(context, "BROADCAST_REFRESH_AVAILABLE_SPACE");
   }

   public static void sendFileListNeedsRefresh(Context context) {
      sendBroadcastAction(context, "BROADCAST_FILE_LIST_NEEDS_REFRESH");
   }

   public static void sendUpdatePlayerControls(Context context) {
      sendBroadcastAction(context, "BROADCAST_UPDATE_PLAYER_CONTROLS");
   }

   /**
    * Only the absolute path string travels, so the receiver must build its own File from
    * EXTRA_FILE_PATH.
    */
   public static void sendPlaybackFile(Context context, File file) {
      Intent intent = createIntent(context, "BROADCAST_PLAYBACK_FILE");
      intent.putExtra("EXTRA_FILE_PATH", file.getAbsolutePath());
      context.sendBroadcast(intent);
   }

   /**
    * The seek position travels as whole seconds under EXTRA_SECONDS.
    */
   public static void sendSeekPlayer(Context context, int seconds) {
      Intent intent = createIntent(context, "BROADCAST_SEEK_PLAYER");
      intent.putExtra("EXTRA_SECONDS", seconds);
      context.sendBroadcast(intent);
   }

   /**
    * Carries the target folder's absolute path, for receivers that navigate to it.
    */
   public static void sendChangeCurrentFolder(Context context, File folder) {
      Intent intent = createIntent(context, "BROADCAST_CHANGE_CURRENT_FOLDER");
      intent.putExtra("EXTRA_FOLDER_PATH", folder.getAbsolutePath());
      context.sendBroadcast(intent);
   }

   public static void sendPlaybackMessageSeen(Context context, File file) {
      Intent intent = createIntent(context, "BROADCAST_PLAYBACK_MESSAGE_SEEN");
      intent.putExtra("EXTRA_FILE_PATH", file.getAbsolutePath());
      context.sendBroadcast(intent);
   }

   public static void sendSwitchToRecordingTab(Context context) {
      sendBroadcastAction(context, "BROADCAST_SWITCH_TO_RECORDING_TAB");
   }

   public static void sendSwitchToFileListTab(Context context) {
      sendBroadcastAction(context, "BROADCAST_SWITCH_TO_FILE_LIST_TAB");
   }

   public static void sendSelectFileInList(Context context, File file) {
      // A sticky broadcast stays stored after it is delivered. A receiver registered later still
      // gets the last file selection when it registers.
      Intent intent = createIntent(context, "STICKY_BROADCAST_SELECT_FILE_IN_LIST");
      intent.putExtra("EXTRA_FILE_PATH", file.getAbsolutePath());
      context.sendStickyBroadcast(intent);
   }

   public static void sendDismissFileTransferDialog(Context context, List<File> fileList, boolean isMove) {
      Intent intent = createIntent(context, "BROADCAST_DISMISS_FILE_TRANSFER_DIALOG");
      // The file list goes through FileListUtils.toPaths, and the move-or-copy choice travels with
      // it as a boolean.
      intent.putExtra("EXTRA_FILE_LIST", FileListUtils.toPaths(fileList));
      intent.putExtra("EXTRA_DO_MOVE", isMove);
      context.sendBroadcast(intent);
   }

   public static void sendRelaunchMainActivity(Context context) {
      sendBroadcastAction(context, "BROADCAST_RELAUNCH_MAIN_ACTIVITY");
   }

   private static Intent createIntent(Context context, String action) {
      Intent intent = new Intent(action);
      // setPackage limits delivery to receivers inside this app, so no other app's receiver gets
      // these actions.
      intent.setPackage(context.getPackageName());
      return intent;
   }

   private static void sendBroadcastAction(Context context, String action) {
      // Every action without extras goes through this path and is sent as a normal, non-sticky
      // broadcast.
      Intent intent = createIntent(context, action);
      context.sendBroadcast(intent);
   }

}
