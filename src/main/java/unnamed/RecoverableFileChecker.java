/*
 * Single-method contract for deciding whether an unfinished recording file can be repaired.
 */
package unnamed;

import java.io.File;

public interface RecoverableFileChecker {
    boolean isRecoverable(File file);
}
