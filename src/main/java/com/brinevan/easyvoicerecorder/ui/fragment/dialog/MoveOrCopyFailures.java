/*
 * Reports files and folders that were not moved or copied. The caller's list and the move flag go
 * into the arguments, and onCreateDialog turns the paths back into Files. It then shows either one
 * message with the full path or a list view under a text picked by move versus copy and by the
 * kinds of items. OK only dismisses.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.util.List;

import unnamed.FileListUtils;
import unnamed.FileUtils;

public class MoveOrCopyFailures extends SherlockDialogFragment {
    public static void showMoveOrCopyFailures(final FragmentManager fragmentManager, final List<File> filesFailed,
            final boolean doMove) {
        final MoveOrCopyFailures dialog = new MoveOrCopyFailures();

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_FAILED_OR_DID_NOT_MOVE_OR_COPY",
                FileListUtils.toPaths(filesFailed));
        // This flag selects between move and copy wording; false means copy wording throughout.
        bundle.putBoolean("BUNDLE_FAILED_OR_DID_NOT_MOVE", doMove);

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "DeleteFailed");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SherlockFragmentActivity activity = getSherlockActivity();
        final List<File> filesFailed =
                FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_FAILED_OR_DID_NOT_MOVE_OR_COPY"));
        final boolean doMove = getArguments().getBoolean("BUNDLE_FAILED_OR_DID_NOT_MOVE");

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(unnamed.ResourceIds.error);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        // A single failure is shown by its absolute path, not just its name.
        if (filesFailed.size() == 1) {
            if (doMove) {
                builder.setMessage(String.format(getString(unnamed.ResourceIds.fileNotMoved), filesFailed.get(0)
                        .getAbsolutePath()));
            } else {
                builder.setMessage(String.format(getString(unnamed.ResourceIds.fileNotCopied), filesFailed.get(0)
                        .getAbsolutePath()));
            }
        } else {
            int errorTextRes;

            final boolean anyFiles = FileUtils.containsFile(filesFailed);
            final boolean anyFolders = FileUtils.containsDirectory(filesFailed);

            // Six texts cover move or copy crossed with files only, folders only, or both.
            // Example: a failed copy of one file and one folder gives filesAndFoldersNotCopied.
            // When FileUtils reports neither kind, the files text is used.
            if (doMove) {
                if (anyFiles && anyFolders) {
                    errorTextRes = unnamed.ResourceIds.filesAndFoldersNotMoved;
                } else if (anyFolders) {
                    errorTextRes = unnamed.ResourceIds.foldersNotMoved;
                } else {
                    errorTextRes = unnamed.ResourceIds.filesNotMoved;
                }
            } else {
                if (anyFiles && anyFolders) {
                    errorTextRes = unnamed.ResourceIds.filesAndFoldersNotCopied;
                } else if (anyFolders) {
                    errorTextRes = unnamed.ResourceIds.foldersNotCopied;
                } else {
                    errorTextRes = unnamed.ResourceIds.filesNotCopied;
                }
            }

            // The chosen text heads a list view of every failed item.
            final View fileListView = FileListViews.createFileListView(activity, getString(errorTextRes),
                    filesFailed, true);

            builder.setView(fileListView);
        }

        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
