/*
 * Confirms moving or copying a list of files and folders into a chosen folder, then passes
 * everything to MoveOrCopyClickListener on OK. All inputs travel as arguments, so the dialog can
 * be rebuilt from its Bundle. The title says move or copy. The message either names the single
 * item or lists several items under a text chosen by move versus copy and by whether the items are
 * files, folders or both.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileListUtils;
import unnamed.FileUtils;
import unnamed.FileUtils;
import unnamed.StringUtils;

public class MoveOrCopyConfirm extends SherlockDialogFragment {
    public static void showMoveOrCopyConfirm(final FragmentManager fragmentManager,
            final List<File> sourceFiles, final File baseFolder, final File selectedDirectory, final boolean doMove, final long totalSize) {
        final MoveOrCopyConfirm dialog = new MoveOrCopyConfirm();

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_SOURCE_FILES", FileListUtils.toPaths(sourceFiles));
        bundle.putString("BUNDLE_BASE_FOLDER", baseFolder.getAbsolutePath());
        bundle.putString("BUNDLE_DEST_FOLDER", selectedDirectory.getAbsolutePath());
        bundle.putBoolean("BUNDLE_DO_MOVE", doMove);
        bundle.putLong("BUNDLE_TOTAL_SIZE", totalSize);

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "MoveOrCopy");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final FragmentManager fragmentManager = getFragmentManager();
        final List<File> sourceFiles = FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_SOURCE_FILES"));
        final File baseFolder = new File(getArguments().getString("BUNDLE_BASE_FOLDER"));
        final File selectedDirectory = new File(getArguments().getString("BUNDLE_DEST_FOLDER"));
        final boolean doMove = getArguments().getBoolean("BUNDLE_DO_MOVE");
        final long totalSize = getArguments().getLong("BUNDLE_TOTAL_SIZE");

        final String destFolderName;

        // When the destination is the app's private files folder, a string resource names it. Any
        // other folder is shown by its last path segment; for example, /sdcard/Recordings shows as
        // Recordings.
        if (selectedDirectory.equals(context.getFilesDir())) {
            destFolderName = getString(unnamed.ResourceIds.internalStorageName);
        } else {
            destFolderName = selectedDirectory.getName();
        }

        // FileUtils.collectFiles fills potentialConflicts from the sources and the destination.
        // This happens once, at dialog creation, and the result is handed to the listener.
        final List<File> potentialConflicts = new ArrayList<File>();
        FileUtils.collectFiles(sourceFiles, selectedDirectory, potentialConflicts);

        final int titleResId;

        if (doMove) {
            titleResId = unnamed.ResourceIds.confirmMove;
        } else {
            titleResId = unnamed.ResourceIds.confirmCopy;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        // With one item, the message names it and the destination and is passed through
        // StringUtils.formatMessage.
        if (sourceFiles.size() == 1) {
            final File selectedFile = sourceFiles.get(0);

            if (doMove) {
                builder.setMessage(StringUtils.formatMessage(getString(unnamed.ResourceIds.moveDialog,
                        selectedFile.getName(),
                        destFolderName)));
            } else {
                builder.setMessage(StringUtils.formatMessage(getString(unnamed.ResourceIds.copyDialog,
                        selectedFile.getName(),
                        destFolderName)));
            }
        } else {
            // Example: moving two recordings and one folder sets both flags and picks
            // moveDialogMultipleFilesFolders. Copying two folders picks copyDialogMultipleFolders.
            final boolean containsFile = FileUtils.containsFile(sourceFiles);
            final boolean containsFolder = FileUtils.containsDirectory(sourceFiles);

            final int titleResIdMultiple;

            if (doMove) {
                if (containsFile && containsFolder) {
                    titleResIdMultiple = unnamed.ResourceIds.moveDialogMultipleFilesFolders;
                } else if (containsFolder) {
                    titleResIdMultiple = unnamed.ResourceIds.moveDialogMultipleFolders;
                } else {
                    titleResIdMultiple = unnamed.ResourceIds.moveDialogMultipleFiles;
                }
            } else {
                if (containsFile && containsFolder) {
                    titleResIdMultiple = unnamed.ResourceIds.copyDialogMultipleFilesFolders;
                } else if (containsFolder) {
                    titleResIdMultiple = unnamed.ResourceIds.copyDialogMultipleFolders;
                } else {
                    titleResIdMultiple = unnamed.ResourceIds.copyDialogMultipleFiles;
                }
            }

            // titleResIdMultiple is used as the list view's header text, filled with the
            // destination name, above every source item.
            final View fileListView = FileListViews.createFileListView(context,
                    getString(titleResIdMultiple, destFolderName), sourceFiles, false);
            builder.setView(fileListView);
        }

        // The listener gets the same source list, both folders, the mode, totalSize and the
        // precomputed potential conflicts.
        builder.setPositiveButton(android.R.string.ok,
                new MoveOrCopyClickListener(this, potentialConflicts,
                        fragmentManager, sourceFiles, baseFolder, selectedDirectory, doMove, totalSize));
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
