/*
 * Base class for full-screen folder-picker dialogs: subclasses supply the title and the OK
 * listener, and this class builds a folder list backed by FileSystemAdapter. The starting folder
 * comes from the saved state after recreation, or otherwise from the arguments.
 * onSaveInstanceState writes the adapter's current folder back under the same key.
 * updateCurrentFolder shows the folder's path and whether it is writable, and enables OK only for
 * writable folders.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;

import unnamed.AppSettings;
import unnamed.FileSystemAdapter;
import unnamed.AppLog;
import unnamed.MediaFiles;
import unnamed.RecordingSettings;

@SuppressWarnings("deprecation")
public abstract class FolderSelector extends SherlockDialogFragment {
    /**
     * These views and the adapter are assigned in onCreateDialog and are null before it runs.
     */
    protected TextView folderPathView, folderStatusView;
    protected Context context;
    protected FileSystemAdapter folderAdapter;

    protected abstract int getTitleResId();

    protected abstract DialogInterface.OnClickListener createSelectListener(final RecordingSettings recordingSettings);

    /**
     * Extra arguments are merged after the folder path, so a BUNDLE_CURRENT_FOLDER key in
     * argsToAdd would replace initialPath.
     */
    protected static void showFolderSelector(final FragmentManager fragmentManager,
            final FolderSelector dialog, final File initialPath,
            final Bundle argsToAdd) {
        final Bundle folderBundle = new Bundle();
        folderBundle.putString("BUNDLE_CURRENT_FOLDER", initialPath.getAbsolutePath());

        if (argsToAdd != null) {
            folderBundle.putAll(argsToAdd);
        }

        dialog.setArguments(folderBundle);
        dialog.show(fragmentManager, "FolderSelector");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in the protected field so subclasses and later calls can reach the activity.
        context = getSherlockActivity();

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = layoutInflater.inflate(unnamed.LayoutIds.folder_selector_dialog,
                (ViewGroup) null, false);
        final ListView list = (ListView) rootView.findViewById(unnamed.ViewIds.folderListView);

        final AppSettings appSettings = ((BaseApplication) context.getApplicationContext()).getComponent().getAppSettings();
        final RecordingSettings recordingSettings =
                ((BaseApplication) context.getApplicationContext()).getComponent().getRecordingSettings();

        folderPathView = (TextView) rootView.findViewById(unnamed.ViewIds.currentFolder);
        folderStatusView = (TextView) rootView.findViewById(unnamed.ViewIds.currentFolderStatus);

        folderAdapter = new FileSystemAdapter(context, list, appSettings, recordingSettings);

        final File initialPath;

        // Saved state takes precedence over the arguments, so a recreated dialog reopens on the
        // folder the user had browsed to, not the one it was first shown with.
        if (savedInstanceState != null && savedInstanceState.getString("BUNDLE_CURRENT_FOLDER") != null) {
            initialPath = new File(savedInstanceState.getString("BUNDLE_CURRENT_FOLDER"));
        } else {
            initialPath = new File(getArguments().getString("BUNDLE_CURRENT_FOLDER"));
        }

        // This runs while the fragment's dialog does not exist yet, so getDialog() returns null
        // and the OK button is left alone; only the path and status texts are set. onStart sets
        // the button once the dialog shows.
        folderAdapter.setCurrentFolder(initialPath);
        updateCurrentFolder(initialPath);

        list.setOnItemClickListener(new FolderItemClickListener(this));
        // The empty view is shown in place of the list whenever the adapter has no items.
        list.setEmptyView(rootView.findViewById(android.R.id.empty));
        list.setAdapter(folderAdapter);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getTitleResId());
        // The subclass builds the OK listener here, once per dialog creation, using the recording
        // settings read above.
        builder.setPositiveButton(android.R.string.ok, createSelectListener(recordingSettings));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateCurrentFolder(folderAdapter.getCurrentFolder());

        // Make the dialog fill the screen
        try {
            // FILL_PARENT is the deprecated name for MATCH_PARENT, which the class-level
            // deprecation suppression covers.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.CENTER
                    );

            // The first child of the window's content view is the dialog's own layout. It is
            // stretched too, so the content fills the enlarged window; any failure leaves the
            // dialog at its default size.
            final View layout = ((ViewGroup) getDialog().findViewById(android.R.id.content)).getChildAt(0);
            layout.setLayoutParams(params);
        } catch (final Exception e) {
            // Ignore
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // folderAdapter is still null if state is saved before onCreateDialog has run. In that
        // case nothing is written, and the next creation falls back to the arguments.
        if (folderAdapter != null) {
            outState.putString("BUNDLE_CURRENT_FOLDER", folderAdapter.getCurrentFolder().getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * The result of MediaFiles.isWritableOutsideAppDir drives both the OK button's enabled state
     * and the status text and color.
     */
    void updateCurrentFolder(final File newFolder) {
        folderPathView.setText(newFolder.getAbsolutePath());

        final boolean isWritable = MediaFiles.isWritableOutsideAppDir(getSherlockActivity(), newFolder);

        try {
            // An exception while reaching the button is logged and does not stop the status text
            // below from updating.
            if (getDialog() != null) {
                ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isWritable);
            }
        } catch (final Exception e) {
            AppLog.logError(e);
        }

        if (isWritable) {
            folderStatusView.setText(getSherlockActivity().getString(unnamed.ResourceIds.currentFolderWritable));
            folderStatusView.setTextColor(getSherlockActivity().getResources().getColor(
                    unnamed.ColorResourceIds.canWrite));
        } else {
            folderStatusView.setText(getSherlockActivity().getString(unnamed.ResourceIds.currentFolderNotWritable));
            folderStatusView.setTextColor(getSherlockActivity().getResources().getColor(
                    unnamed.ColorResourceIds.cannotWrite));
        }
    }
}
