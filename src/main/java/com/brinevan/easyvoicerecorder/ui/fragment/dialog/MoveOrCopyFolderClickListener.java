/*
 * Checks the picked destination (writable, not inside what is moved or copied, room enough) and
 * then asks for confirmation.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.util.List;

import unnamed.FileUtils;
import unnamed.FileUtils;
import unnamed.MediaFiles;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;

/**
 * Runs when the user accepts a folder in the move-or-copy picker.
 */
class MoveOrCopyFolderClickListener implements DialogInterface.OnClickListener {
    final MoveOrCopyFolderSelector selector;
    final List<File> sources;
    final RecordingSettings recordingSettings;
    final File baseFolder;
    final FragmentManager fragmentManager;

    MoveOrCopyFolderClickListener(final MoveOrCopyFolderSelector selector, final List<File> sources,
            final RecordingSettings recordingSettings, final File baseFolder, final FragmentManager fragmentManager) {
        this.selector = selector;
        this.sources = sources;
        this.recordingSettings = recordingSettings;
        this.baseFolder = baseFolder;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The destination is the folder the picker's adapter is showing when the button is
        // pressed.
        final File destination = selector.folderAdapter.getCurrentFolder();
        // The move flag comes from the picker's own arguments.
        final boolean doMove = selector.getArguments().getBoolean("BUNDLE_DO_MOVE");
        // The total size is computed once and used both for the space check and for the
        // confirmation, which passes it on to the transfer.
        final long totalSize = FileUtils.totalSize(sources);

        // The checks run in order, and the first one that fails shows its message and stops.
        // Writability comes first, then nesting (copying folder A into A/sub is refused), then
        // space. The confirmation opens only when all three pass.
        if (!MediaFiles.isWritableOutsideAppDir(selector.context, destination)) {
            MessageReporter.showMessage(selector.context, MessageType.CALLBACK, selector.context.getString(ResourceIds.chosenFolderNotWritable));
        } else if (FileUtils.containsSubfolder(sources, destination)) {
            MessageReporter.showMessage(selector.context, MessageType.CALLBACK, selector.context.getString(
                    doMove ? ResourceIds.cannotMoveItemsIntoThemselves : ResourceIds.cannotCopyItemsIntoThemselves));
        } else if (!selector.transferFiles(totalSize, baseFolder, destination, doMove)) {
            // Only a false result from selector.transferFiles is reported as a lack of space.
            MessageReporter.showMessage(selector.context, MessageType.CALLBACK, selector.context.getString(ResourceIds.notEnoughSpace));
        } else {
            // The confirmation receives the same destination, flag and total that were just
            // checked.
            MoveOrCopyConfirm.showMoveOrCopyConfirm(fragmentManager, sources, baseFolder, destination, doMove, totalSize);
        }
    }
}
