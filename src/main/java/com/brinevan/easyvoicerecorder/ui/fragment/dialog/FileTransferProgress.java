/*
 * Runs a move or copy in FileTransferService and shows its progress. It is dismissed when the
 * service says the transfer is over, and then lists what failed or was not transferred.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.service.FileTransferService;
import com.brinevan.easyvoicerecorder.service.ServiceConnector;
import com.brinevan.easyvoicerecorder.service.TransferListener;

import java.io.File;
import java.util.List;

import unnamed.ByteSizeFormat;
import unnamed.FileListUtils;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Implementing TransferListener lets the bound FileTransferService push progress straight into
 * this dialog's views.
 */
public class FileTransferProgress extends SherlockDialogFragment implements TransferListener {
    /**
     * This field is non-null only after onCreateDialog has run. onDestroy uses it as the sign that
     * the receiver was registered and binding was started, so it undoes both only in that case.
     */
    private ServiceConnector<FileTransferService> connector;
    /**
     * These views are set in onCreateDialog, and the progress callbacks assume the dialog was
     * built before the service reports.
     */
    private TextView filePathView, transferredView, totalView;
    private ProgressBar progressBar;

    /**
     * The receiver fires on BROADCAST_DISMISS_FILE_TRANSFER_DIALOG. This broadcast, not
     * onTransferFinished, is what closes the dialog; onTransferFinished only updates the views.
     */
    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final List<String> failed = intent.getStringArrayListExtra("EXTRA_FILE_LIST");
            // The fragment manager is read before dismiss(), while the fragment is still attached.
            // The null check below covers the case where none was available.
            final FragmentManager fragmentManager = getFragmentManager();
            dismiss();
            // The failure dialog opens only if the broadcast carries a non-empty EXTRA_FILE_LIST
            // and a manager was obtained; otherwise the progress dialog just closes. EXTRA_DO_MOVE
            // falls back to false, which presents the failures as a copy.
            if (failed != null && !failed.isEmpty() && fragmentManager != null) {
                MoveOrCopyFailures.showMoveOrCopyFailures(fragmentManager, FileListUtils.toFiles(failed),
                        intent.getBooleanExtra("EXTRA_DO_MOVE", false));
            }
        }
    };

    /**
     * Every transfer parameter is stored in the arguments bundle as strings, booleans and a long,
     * so the fragment can be recreated from them. The Files are rebuilt from paths once the
     * service connects.
     */
    static void show(final FragmentManager fragmentManager, final List<File> sources, final File baseFolder, final File destination,
            final boolean doMove, final boolean overwrite, final long totalSize) {
        final FileTransferProgress dialog = new FileTransferProgress();
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_SOURCE_FILES", FileListUtils.toPaths(sources));
        bundle.putString("BUNDLE_BASE_FOLDER", baseFolder.getAbsolutePath());
        bundle.putString("BUNDLE_DEST_FOLDER", destination.getAbsolutePath());
        bundle.putBoolean("BUNDLE_DO_MOVE", doMove);
        bundle.putBoolean("BUNDLE_OVERWRITE", overwrite);
        bundle.putLong("BUNDLE_TOTAL_SIZE", totalSize);
        dialog.setArguments(bundle);
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // dismiss broadcast does.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "FileTransferProgress");
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final View view = LayoutInflater.from(context).inflate(LayoutIds.progress_dialog, null);
        filePathView = (TextView) view.findViewById(ViewIds.filePath);
        progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
        transferredView = (TextView) view.findViewById(ViewIds.transferredAmount);
        totalView = (TextView) view.findViewById(ViewIds.totalAmount);

        final boolean doMove = getArguments().getBoolean("BUNDLE_DO_MOVE");
        final Dialog dialog = new Dialog(context);
        // The title uses the same move flag that is later passed to the service.
        dialog.setTitle(doMove ? ResourceIds.moving : ResourceIds.copying);
        dialog.setContentView(view);

        // The receiver is registered on the activity context, and onDestroy unregisters it on
        // getSherlockActivity(), the same activity.
        context.registerReceiver(dismissReceiver, new IntentFilter("BROADCAST_DISMISS_FILE_TRANSFER_DIALOG"));
        // The transfer starts only once the service is connected. The listener is set before
        // startTransfer, so progress reaches this dialog from the first report.
        connector = new ServiceConnector<FileTransferService>(FileTransferService.class, context, new ServiceConnection() {
            @Override
            public void onServiceConnected(final ComponentName name, final IBinder service) {
                // The connector field is assigned before start() is called, so it is set by the
                // time this callback runs.
                final FileTransferService transferService = connector.getService();
                transferService.setListener(FileTransferProgress.this);
                transferService.startTransfer(FileListUtils.toFiles(getArguments().getStringArrayList("BUNDLE_SOURCE_FILES")),
                        new File(getArguments().getString("BUNDLE_BASE_FOLDER")),
                        new File(getArguments().getString("BUNDLE_DEST_FOLDER")),
                        getArguments().getBoolean("BUNDLE_DO_MOVE"), getArguments().getBoolean("BUNDLE_OVERWRITE"),
                        getArguments().getLong("BUNDLE_TOTAL_SIZE"));
            }

            // A disconnect leaves the views and the listener as they are.
            @Override
            public void onServiceDisconnected(final ComponentName name) {
            }
        });
        // Binding begins only after the views have been looked up, so any progress the service
        // reports lands on views that exist.
        connector.start();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onCreateDialog never ran, connector is null, and there is no receiver or connection
        // to undo.
        if (connector != null) {
            if (connector.getService() != null) {
                // The listener is cleared before stop() so the service no longer calls into a
                // destroyed fragment. getService() is null if the connection never came up.
                connector.getService().clearListener(this);
            }
            connector.stop();
            getSherlockActivity().unregisterReceiver(dismissReceiver);
        }
    }

    @Override
    public void onProgress(final long transferredBytes, final long totalBytes) {
        // The bar uses a fixed scale of 1000 steps, tenths of a percent, so long byte counts never
        // have to fit an int maximum.
        progressBar.setMax(1000);
        // Multiplying before dividing keeps precision: 1000 * 2,500,000 / 10,000,000 = 250, a
        // quarter of the bar. A total of zero or less shows 0 instead of dividing by zero.
        progressBar.setProgress(totalBytes > 0 ? (int) (1000 * transferredBytes / totalBytes) : 0);
        transferredView.setText(ByteSizeFormat.formatBytes(transferredBytes));
        totalView.setText(ByteSizeFormat.formatBytes(totalBytes));
    }

    @Override
    public void onTransferFinished(final File outputFile, final long transferredBytes, final long totalBytes) {
        // The output path of the file just finished is shown first; onProgress then refreshes the
        // bar and the amounts with the same counts.
        filePathView.setText(outputFile.getAbsolutePath());
        onProgress(transferredBytes, totalBytes);
    }
}
