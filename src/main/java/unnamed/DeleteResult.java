/*
 * Outcome of FileUtils.deleteRecursively: each visited path lands in deleted or failed, children
 * before their directory.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteResult {
    public final List<File> deleted = new ArrayList<File>();
    public final List<File> failed = new ArrayList<File>();
}
