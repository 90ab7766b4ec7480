/*
 * Routes user-facing messages either to a toast or to a registered MessageDisplay. TOAST always
 * shows a toast. CALLBACK uses the registered display and falls back to a toast when none is
 * registered or it has been collected.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class MessageReporter
{
  /**
   * Held weakly, so a registered display can still be garbage-collected.
   */
  private static WeakReference displayer;
  
  public static void setDisplayer(MessageDisplay display)
  {
    displayer = new WeakReference(display);
  }
  
  public static void clearDisplayer() {
    displayer = null;
  }
  
  public static boolean hasDisplayer() {
    return (displayer != null) && (displayer.get() != null);
  }
  
  public static void showMessage(Context context, MessageType type, CharSequence message) {
    showMessageWithCallback(context, type, message, null);
  }
  
  public static void showMessageWithCallback(Context context, MessageType type, CharSequence message, Runnable action) {
    AppLog.log("Reporting message: " + message);
    
    if (type == MessageType.TOAST) {
      // The toast paths ignore action, so it runs only through a MessageDisplay.
      Toast.makeText(context, message, 1).show();
    } else if (type == MessageType.CALLBACK) {
      if (displayer != null) {
        MessageDisplay display = (MessageDisplay)displayer.get();
        if (display != null) {
          display.showMessage(message, action);
        } else {
          Toast.makeText(context, message, 1).show();
        }
      } else {
        Toast.makeText(context, message, 1).show();
      }
    }
  }
}
