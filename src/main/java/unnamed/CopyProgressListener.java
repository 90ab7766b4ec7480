/*
 * Callback for copy and move progress: once per file at start and finish, and for byte chunks in
 * between.
 */
package unnamed;

import java.io.File;

public abstract interface CopyProgressListener
{
  public abstract void onFileStarted(File file);
  
  public abstract void onBytesCopied(long bytes);
  
  public abstract void onFileFinished(long fileLength);
}
