/*
 * A folder picker for choosing where to move or copy files, built on FolderSelector with its own
 * title. The source paths and the move flag are added to the base arguments. The OK listener
 * receives the sources, the recording settings, the starting folder and the fragment manager. A
 * private helper checks whether the destination has room for the transfer.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.FileListUtils;
import unnamed.FileUtils;
import unnamed.AppLog;
import unnamed.RecordingSettings;

public class MoveOrCopyFolderSelector extends FolderSelector {
    public static void showMoveOrCopyFolderSelector(final FragmentManager fragmentManager,
            final File initialFolder,
            final List<File> sourceFiles, final boolean doMove) {
        final Bundle argsToAdd = new Bundle();
        argsToAdd.putStringArrayList("BUNDLE_SOURCE_FILES", FileListUtils.toPaths(sourceFiles));
        argsToAdd.putBoolean("BUNDLE_DO_MOVE", doMove);

        showFolderSelector(fragmentManager, new MoveOrCopyFolderSelector(), initialFolder, argsToAdd);
    }

    @Override
    protected int getTitleResId() {
        return unnamed.ResourceIds.selectDestination;
    }

    @Override
    protected DialogInterface.OnClickListener createSelectListener(final RecordingSettings recordingSettings) {
        // baseFolder is the folder the picker was first opened on, read from the arguments, not
        // the folder browsed to since.
        final File baseFolder = new File(getArguments().getString("BUNDLE_CURRENT_FOLDER"));
        final List<File> sourceFiles = FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_SOURCE_FILES"));
        final FragmentManager fragmentManager = getFragmentManager();

        return new MoveOrCopyFolderClickListener(this,
                sourceFiles, recordingSettings, baseFolder, fragmentManager);
    }

    /**
     * Returns whether the transfer can proceed as far as disk space goes. Any IOException is
     * logged and yields false.
     */
    boolean transferFiles(final long totalSize, final File sourceParent, final File selectedDirectory, final boolean doMove) {
        final boolean isDiskSpaceOkay;

        try {
            if (doMove) {
                // If a temporary file can be renamed into the destination, the move needs no extra space.
                final File newSpace = File.createTempFile("mov", null, sourceParent);

                final File tempNewFile = new File(selectedDirectory, newSpace.getName());
                // File.renameTo fails across file systems, so success shows the destination shares
                // the source's storage and a move is only a rename. The probe file is deleted
                // afterwards on either path.
                final boolean success = newSpace.renameTo(tempNewFile);

                if (success) {
                    isDiskSpaceOkay = true;

                    tempNewFile.delete();
                } else {
                    newSpace.delete();
                    // Otherwise the move is checked like a copy: FileUtils.hasEnoughSpace must
                    // find room for totalSize in the destination.
                    isDiskSpaceOkay = FileUtils.hasEnoughSpace(totalSize, selectedDirectory);
                }
            } else {
                isDiskSpaceOkay = FileUtils.hasEnoughSpace(totalSize, selectedDirectory);
            }
        } catch (final IOException e) {
            AppLog.logError(e);
            return false;
        }

        return isDiskSpaceOkay;
    }
}
