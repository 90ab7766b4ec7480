/*
 * Returns a WAV checker for files with a wav extension in any letter case and null otherwise, so
 * callers must null-check.
 */
package unnamed;

import java.io.File;

public class RecoverableCheckerFactory {
    public static RecoverableFileChecker getChecker(File file) {
        RecoverableFileChecker checker = null;

        if (PathUtils.getExtension(file).equalsIgnoreCase("wav")) {
            checker = new WavRecoverableChecker();
        }
        return checker;
    }
}
