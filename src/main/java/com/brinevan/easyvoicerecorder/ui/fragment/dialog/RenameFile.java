/*
 * Renames a recording (keeping its extension) or a folder, moves its pins along and refreshes
 * the list.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;
import java.util.Collections;

import unnamed.Broadcasts;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.PathUtils;
import unnamed.ResourceIds;

public class RenameFile extends SherlockDialogFragment {
    public static void showRenameFile(final FragmentManager fragmentManager, final File file) {
        final RenameFile dialog = new RenameFile();
        final Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_FILE", file.getAbsolutePath());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "RenameFile");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final File file = new File(getArguments().getString("BUNDLE_FILE"));
        // isFolder is fixed when the dialog is built, and a folder never has an extension split
        // off its name.
        final boolean isFolder = file.isDirectory();
        final String extension = isFolder ? "" : PathUtils.getExtension(file);
        // The dot is added only when there is an extension: an extension of "3gp" gives ".3gp",
        // and an empty one gives "".
        final String suffix = extension.length() > 0 ? "." + extension : "";
        final String name = file.getName();
        final EditText input = new EditText(context);
        input.setSingleLine();
        // The edit box shows the name without the suffix, so "memo.3gp" with suffix ".3gp" shows
        // "memo".
        input.setText(name.substring(0, name.length() - suffix.length()));

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(isFolder ? ResourceIds.renameConfirmationFolderTitle : ResourceIds.renameConfirmationRecordingTitle);
        builder.setView(input);
        builder.setPositiveButton(ResourceIds.rename, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The typed text is trimmed and the old suffix is put back, so the extension
                // cannot be changed and the item stays in the same parent. For example, typing "
                // talk " gives "talk.3gp", and empty input gives ".3gp".
                final File renamed = new File(file.getParentFile(), input.getText().toString().trim() + suffix);
                // An existing target is refused before renameTo is tried, so nothing is
                // overwritten. An unchanged name is refused the same way, since the file itself
                // exists.
                if (renamed.exists()) {
                    MessageReporter.showMessage(context, MessageType.CALLBACK, context.getString(ResourceIds.fileAlreadyExists));
                } else if (!file.renameTo(renamed)) {
                    MessageReporter.showMessage(context, MessageType.CALLBACK, context.getString(ResourceIds.couldNotRenameError));
                } else {
                    ((BaseApplication) context.getApplicationContext()).getComponent().getFileOperations()
                            .moveFiles(Collections.singletonList(file), file, renamed);
                    // The refresh is sent after the records have been moved from the old path to
                    // the new one, so the rebuilt list sees them already updated.
                    Broadcasts.sendFileListNeedsRefresh(context);
                }
            }
        });
        // Cancel has no listener and simply closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
