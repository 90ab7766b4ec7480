/*
 * Checks the platform API level and holds the AudioSource passed to the constructor.
 */
package unnamed;

import android.os.Build;

public class ApiCompat
{
  public static boolean isAtLeastHoneycomb()
  {
    // True when the platform API level is 11 or higher.
    return Build.VERSION.SDK_INT >= 11;
  }
  
  public ApiCompat(AudioSource audioSource) {
    this.audioSource = audioSource;
  }
  
  public final AudioSource audioSource;
}
