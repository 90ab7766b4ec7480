/*
 * Asks the user to confirm deleting one or more files or folders, then gives
 * DeleteFilesClickListener everything the delete needs on OK. The list travels through the
 * arguments as paths. The title and message depend on the item count and on whether the list holds
 * files, folders or both. Cancel only dismisses.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;
import java.util.List;

import unnamed.FileListUtils;
import unnamed.FileOperations;
import unnamed.FileUtils;
import unnamed.RecordingSettings;
import unnamed.StringUtils;

public class DeleteFiles extends SherlockDialogFragment {
    public static void showDeleteFiles(final FragmentManager fragmentManager,
            final List<File> filesToDelete) {
        final DeleteFiles dialog = new DeleteFiles();

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_FILES_TO_DELETE", FileListUtils.toPaths(filesToDelete));

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "DeleteFiles");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<File> filesToDelete =
                FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_FILES_TO_DELETE"));

        final SherlockFragmentActivity activity = getSherlockActivity();
        // The activity's support fragment manager is captured here and passed to the listener with
        // the other collaborators.
        final FragmentManager fragmentManager = getSherlockActivity().getSupportFragmentManager();
        // File operations and recording settings both come from the application's component, so
        // the application must be a BaseApplication.
        final FileOperations fileOperations =
                ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getFileOperations();
        final RecordingSettings recordingSettings =
                ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getRecordingSettings();

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        // With one item, its name fills the confirmation text, and the title depends on whether
        // FileUtils reports it as a file; anything else gets the folder title.
        if (filesToDelete.size() == 1) {
            final File selectedItemToDelete = filesToDelete.get(0);
            builder.setMessage(StringUtils.formatMessage(getString(unnamed.ResourceIds.deleteConfirmation,
                    selectedItemToDelete.getName())));

            if (FileUtils.containsFile(filesToDelete)) {
                builder.setTitle(unnamed.ResourceIds.deleteConfirmationSingleRecordingTitle);
            } else {
                builder.setTitle(unnamed.ResourceIds.deleteConfirmationSingleFolderTitle);
            }
        } else {
            // For several items both checks run, so a mixed selection can be told apart from an
            // all-folder or all-recording one.
            final boolean containsFile = FileUtils.containsFile(filesToDelete);
            final boolean containsFolder = FileUtils.containsDirectory(filesToDelete);
            final int numFiles = filesToDelete.size();

            int message;

            // Example: two recordings and one folder set both flags, giving the mixed title with
            // numFiles 3 filled in. Three recordings alone fall through to the last branch.
            if (containsFile && containsFolder) {
                builder.setTitle(getString(unnamed.ResourceIds.deleteConfirmationMultipleItemsTitle, numFiles));
                message = unnamed.ResourceIds.deleteConfirmationMultipleFilesFolders;
            } else if (containsFolder) {
                builder.setTitle(getString(unnamed.ResourceIds.deleteConfirmationMultipleFoldersTitle, numFiles));
                message = unnamed.ResourceIds.deleteConfirmationMultipleFolders;
            } else {
                builder.setTitle(getString(unnamed.ResourceIds.deleteConfirmationMultipleRecordingsTitle, numFiles));
                message = unnamed.ResourceIds.deleteConfirmationMultipleFiles;
            }

            // The chosen message, passed through StringUtils.formatMessage, heads a list view of
            // every item to delete.
            final View fileListView =
                    FileListViews.createFileListView(activity, StringUtils.formatMessage(getString(message)),
                            filesToDelete, false);

            builder.setView(fileListView);
        }

        // The listener receives the same list the dialog displayed, so the items confirmed are the
        // items passed on.
        builder.setPositiveButton(android.R.string.ok,
                new DeleteFilesClickListener(this, filesToDelete, recordingSettings, activity, fragmentManager,
                        fileOperations));
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
