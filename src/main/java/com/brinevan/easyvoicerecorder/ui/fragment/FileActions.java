/*
 * Static helpers that check an action before any dialog opens. Each one checks write permission on
 * the parent folder and whether the active recording output is involved. It then either shows a
 * CALLBACK message through MessageReporter or opens the RenameFile or DeleteFiles dialog. The
 * active output comes from RecordingSettings.getOutputFile(), and a null output skips the
 * active-file checks. resumeRecording works through the bound RecorderService instead and then
 * broadcasts UI updates.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.service.ServiceConnector;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.DeleteFiles;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.RenameFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Broadcasts;
import unnamed.FileUtils;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;

class FileActions {
    static void renameFile(File inputFile, final RecordingSettings settings,
            Context context, final FragmentManager fragmentManager) {
        boolean userWriteAllowed = false;
        boolean activeFileIsInFolder = false;

        // Permission is judged by the parent folder, so a file with no parent is always refused.
        if (inputFile.getParentFile() != null && inputFile.getParentFile().canWrite()) {
            userWriteAllowed = true;
        }

        // The active-output check covers a folder that holds the output and the output file itself.
        final File activeFile = settings.getOutputFile();

        if (activeFile != null) {
            activeFileIsInFolder = FileUtils.isSameOrChild(activeFile, inputFile);
        }

        // Permission is tested first, so a read-only folder that also holds the active recording
        // reports cannot-rename rather than stop-recording.
        if (!userWriteAllowed) {
            MessageReporter.showMessage(context, MessageType.CALLBACK,
                    context.getString(ResourceIds.cannotRename));
        } else if (activeFileIsInFolder) {
            MessageReporter.showMessage(context, MessageType.CALLBACK,
                    context.getString(ResourceIds.stopRecordingBeforeRename));
        } else {
            RenameFile.showRenameFile(fragmentManager, inputFile);
        }
    }

    static void deleteFiles(List<File> checkedFolders,
            List<File> checkedFiles, final RecordingSettings settings,
            Context context, FragmentManager fragmentManager) {
        File activeFileInList = null;
        boolean userWriteAllowed = false;

        // Are any of these folders or files about to be deleted for a currently-recording file?

        final File activeFile = settings.getOutputFile();

        // The scan walks the folders, then the files, and stops at the first item that
        // FileUtils.isSameOrChild matches with the active output; that item's name goes into the
        // stop-recording message.
        final List<File> checkedItems = new ArrayList<>(checkedFolders);
        checkedItems.addAll(checkedFiles);
        for (File checkedFile : checkedItems) {
            if (activeFile != null && FileUtils.isSameOrChild(activeFile, checkedFile)) {
                activeFileInList = checkedFile;
                break;
            }
        }

        // Do we have permission to write to even one of these items so we can delete them?

        for (File checkedFile : checkedFiles) {
            // The flag ends true as soon as any one item has a writable parent. For example, two
            // files under a read-only folder plus one under a writable folder still allow the
            // dialog.
            if (checkedFile.getParentFile() != null && checkedFile.getParentFile().canWrite()) {
                userWriteAllowed = true;
            } else {
                userWriteAllowed = false;
            }

            if (userWriteAllowed) {
                break;
            }
        }

        // Folders are checked only when no file qualified; with both lists empty the flag stays
        // false and cannot-delete is shown.
        if (!userWriteAllowed) {
            for (File checkedFile : checkedFolders) {
                if (checkedFile.getParentFile() != null && checkedFile.getParentFile().canWrite()) {
                    userWriteAllowed = true;
                } else {
                    userWriteAllowed = false;
                }

                if (userWriteAllowed) {
                    break;
                }
            }
        }

        if (!userWriteAllowed) {
            MessageReporter.showMessage(context, MessageType.CALLBACK,
                    context.getString(ResourceIds.cannotDelete));
        } else if (activeFileInList != null) {
            MessageReporter.showMessage(
                    context,
                    MessageType.CALLBACK,
                    context.getString(ResourceIds.stopRecordingBeforeDelete,
                            activeFileInList.getName()));
        } else {
            // Folders come before files in the list handed to DeleteFiles.
            DeleteFiles.showDeleteFiles(fragmentManager, checkedItems);
        }
    }

    static void resumeRecording(File inputFile,
            ServiceConnector<RecorderService> recorderServiceConnection,
            SherlockFragmentActivity activity) {
        // Nothing happens while the service is unbound; otherwise the service gets inputFile, the
        // options menu is rebuilt when an activity exists, and two UI broadcasts follow.
        if (recorderServiceConnection.getService() != null) {
            recorderServiceConnection.getService().startRecordingToFile(inputFile);

            if (activity != null) {
                activity.invalidateOptionsMenu();
            }

            Broadcasts.sendRefreshRecorderUi(activity);
            Broadcasts.sendSwitchToRecordingTab(activity);
        }
    }
}
