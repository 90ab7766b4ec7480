/*
 * Builds the view that heads a list of files with a message, for the file dialogs.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import unnamed.SimpleFileListAdapter;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Static helper only; the private constructor keeps it from being instantiated.
 */
final class FileListViews {
    private FileListViews() {
    }

    static View createFileListView(final Context context, final CharSequence message, final List<File> files,
            final boolean showFullPath) {
        // The view is inflated with a null parent because it is handed to a dialog afterwards, for
        // example through AlertDialog.Builder.setView, which supplies its own container.
        final View view = LayoutInflater.from(context).inflate(LayoutIds.action_multiple_files_dialog_fragment, null);
        ((TextView) view.findViewById(ViewIds.message)).setText(message);
        final ListView listView = (ListView) view.findViewById(ViewIds.listView);
        // showFullPath is passed to the adapter unchanged, along with the ListView itself and the
        // list of files.
        listView.setAdapter(new SimpleFileListAdapter(context, listView, files, showFullPath));
        return view;
    }
}
