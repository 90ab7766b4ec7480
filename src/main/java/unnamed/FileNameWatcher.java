/*
 * Keeps an edited file name acceptable as the user types: after each edit the trimmed text is
 * checked, and a rejected text is replaced whole by the last accepted base name, while an accepted
 * one becomes the new base name. The parent directory and extension are fixed at construction from
 * the starting path.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.File;

public class FileNameWatcher implements TextWatcher {
    final File parentDir;
    final String extension;
    String baseName;
    boolean enabled = true;

    /**
     * For a directory path the extension is empty and the whole final name is the base name.
     */
    public FileNameWatcher(String filePath) {
        File file = new File(filePath);
        parentDir = file.getParentFile();

        if (file.isDirectory()) {
            extension = "";
            baseName = file.getName();
        } else {
            extension = PathUtils.getExtension(file);
            baseName = PathUtils.getBaseName(file);
        }
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        // Validation stays off for good once a StackOverflowError has been caught.
        if (!enabled) {
            return;
        }

        String input = editable.toString().trim();

        boolean invalid;
        try {
            // Rejected when it holds a separator, starts with a dot, or the candidate file cannot
            // be created; with extension "m4a" and input "take2", parentDir/take2.m4a is tested.
            invalid = PathUtils.hasPathSeparator(input) || (input.length() > 0 && input.charAt(0) == '.');

            File file = new File(parentDir, input + (extension.length() > 0 ? "." + extension : ""));
            invalid |= !PathUtils.isWritable(file);

            if (invalid) {
                // Replacing the text calls afterTextChanged again; the restored base name then
                // passes the check and is stored.
                editable.replace(0, editable.length(), baseName);
            } else {
                // Stores the untrimmed text, while the checks above used the trimmed one.
                baseName = editable.toString();
            }
        } catch (StackOverflowError e) {
            enabled = false;
        }
    }
}
