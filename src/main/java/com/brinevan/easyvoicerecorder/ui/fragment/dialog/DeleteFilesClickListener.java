/*
 * Deletes the confirmed files and folders, unpins what was deleted, refreshes the list and reports
 * what could not be deleted.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Broadcasts;
import unnamed.DeleteResult;
import unnamed.FileOperations;
import unnamed.FileUtils;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;

/**
 * Deletion runs synchronously inside the click callback, on the thread that delivers dialog
 * clicks, before any feedback is shown.
 */
class DeleteFilesClickListener implements DialogInterface.OnClickListener {
    final DeleteFiles dialog;
    final List<File> files;
    final RecordingSettings recordingSettings;
    final SherlockFragmentActivity activity;
    final FragmentManager fragmentManager;
    final FileOperations fileOperations;

    DeleteFilesClickListener(final DeleteFiles dialog, final List<File> files, final RecordingSettings recordingSettings,
            final SherlockFragmentActivity activity, final FragmentManager fragmentManager, final FileOperations fileOperations) {
        this.dialog = dialog;
        this.files = files;
        this.recordingSettings = recordingSettings;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fileOperations = fileOperations;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Results are gathered over every selected item because a recursive delete of a folder can
        // remove some children and fail on others. As a result, deleted holds every file actually
        // removed, not only the top-level selections.
        final List<File> deleted = new ArrayList<File>();
        final List<File> failed = new ArrayList<File>();
        for (final File file : files) {
            final DeleteResult result = FileUtils.deleteRecursively(file);
            deleted.addAll(result.deleted);
            failed.addAll(result.failed);
        }
        // Only files that were really deleted are passed on, so the records of items that still
        // exist are left alone.
        fileOperations.deleteFiles(deleted);
        Broadcasts.sendFileListNeedsRefresh(activity);

        // A single failure anywhere replaces the toast with the failure dialog, which lists each
        // path that could not be deleted.
        if (failed.isEmpty()) {
            // The count in the toast is files.size(), the number of items the user selected, not
            // the size of deleted. For example, deleting one folder that holds three recordings
            // reports 1.
            Toast.makeText(activity, activity.getString(ResourceIds.toastFileDeleteCount, files.size()), Toast.LENGTH_SHORT).show();
        } else {
            DeleteFailed.showDeleteFailed(fragmentManager, failed);
        }
    }
}
