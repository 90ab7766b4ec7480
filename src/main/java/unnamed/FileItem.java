/*
 * List entry for a media file whose display strings are filled in by FileListLoader; getView
 * treats a duration equal to the loading text as not yet loaded.
 */
package unnamed;

import java.io.File;

public class FileItem extends FileEntry {
    public File file;

    public String name;
    public String date;
    public String size;
    public String duration;

    public boolean checked;
    public boolean pinned;
}
