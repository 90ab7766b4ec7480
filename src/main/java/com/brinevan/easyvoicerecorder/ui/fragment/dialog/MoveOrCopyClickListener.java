/*
 * Starts the confirmed move or copy. When files of the same name are already at the destination,
 * it first asks whether to overwrite them.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.util.List;

import unnamed.FileUtils;
import unnamed.ResourceIds;

/**
 * Carries the confirmed transfer's parameters and hands them unchanged to FileTransferProgress;
 * the only thing decided here is overwrite.
 */
class MoveOrCopyClickListener implements DialogInterface.OnClickListener {
    final MoveOrCopyConfirm confirm;
    final List<File> potentialConflicts;
    final FragmentManager fragmentManager;
    final List<File> sources;
    final File baseFolder;
    final File destination;
    final boolean doMove;
    final long totalSize;

    MoveOrCopyClickListener(final MoveOrCopyConfirm confirm, final List<File> potentialConflicts, final FragmentManager fragmentManager,
            final List<File> sources, final File baseFolder, final File destination, final boolean doMove, final long totalSize) {
        this.confirm = confirm;
        this.potentialConflicts = potentialConflicts;
        this.fragmentManager = fragmentManager;
        this.sources = sources;
        this.baseFolder = baseFolder;
        this.destination = destination;
        this.doMove = doMove;
        this.totalSize = totalSize;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // With no possible conflicts, the transfer starts at once with overwrite false and no
        // second dialog.
        if (potentialConflicts.isEmpty()) {
            start(false);
            return;
        }
        // The context is the confirm dialog's activity at click time.
        final Context context = confirm.getSherlockActivity();
        final int message;
        // A single conflict gets the one-item warning whatever its kind. For several, a mix of
        // files and folders is tested first, then folders only, and anything else falls through to
        // files only. For example, two files plus one folder gives the files-and-folders warning,
        // and three folders gives the folders warning.
        if (potentialConflicts.size() == 1) {
            message = ResourceIds.overwriteWarning;
        } else if (FileUtils.containsFile(potentialConflicts) && FileUtils.containsDirectory(potentialConflicts)) {
            message = ResourceIds.overwriteWarningMultipleFilesFolders;
        } else if (FileUtils.containsDirectory(potentialConflicts)) {
            message = ResourceIds.overwriteWarningMultipleFolders;
        } else {
            message = ResourceIds.overwriteWarningMultipleFiles;
        }
        // The warning lists the conflicting items, with false for showFullPath. Dismissing it
        // without pressing a button starts nothing, because neither listener runs.
        new AlertDialog.Builder(context)
                .setTitle(ResourceIds.overwriteWarningTitle)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setView(FileListViews.createFileListView(context, context.getString(message), potentialConflicts, false))
                .setPositiveButton(ResourceIds.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface d, final int w) {
                        // Yes starts the same transfer with overwrite set to true.
                        start(true);
                    }
                })
                .setNegativeButton(ResourceIds.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface d, final int w) {
                        // No does not cancel: the transfer still starts, but with overwrite false.
                        start(false);
                    }
                })
                .show();
    }

    /**
     * Every path ends here, differing only in the overwrite flag.
     */
    void start(final boolean overwrite) {
        FileTransferProgress.show(fragmentManager, sources, baseFolder, destination, doMove, overwrite, totalSize);
    }
}
