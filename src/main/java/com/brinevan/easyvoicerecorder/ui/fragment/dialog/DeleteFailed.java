/*
 * Reports files that could not be deleted. The caller's list becomes a list of paths in the
 * arguments and is turned back into Files when the dialog is built. One file gets a formatted
 * message, and several files get a file list view under a header text.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.util.List;

import unnamed.FileListUtils;

public class DeleteFailed extends SherlockDialogFragment {
    public static void showDeleteFailed(final FragmentManager fragmentManager,
            final List<File> filesFailedToDelete) {
        final DeleteFailed dialog = new DeleteFailed();

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_FILES_FAILED", FileListUtils.toPaths(filesFailedToDelete));

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "DeleteFailed");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<File> filesFailedToDelete =
                FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_FILES_FAILED"));

        final SherlockFragmentActivity activity = getSherlockActivity();

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(unnamed.ResourceIds.deleteFailedTitle);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        // Example: a list holding only a.3gp fills the format placeholder with the name a.3gp. A
        // list of two or more files, or an empty list, takes the list-view branch instead.
        if (filesFailedToDelete.size() == 1) {
            builder.setMessage(String.format(getString(unnamed.ResourceIds.couldNotDeleteError),
                    filesFailedToDelete.get(0).getName()));
        } else {
            // The multi-file error text becomes the header of a list view built from every failed
            // file.
            builder.setView(FileListViews.createFileListView(activity,
                    getString(unnamed.ResourceIds.couldNotDeleteMultipleError), filesFailedToDelete, true));
        }

        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
