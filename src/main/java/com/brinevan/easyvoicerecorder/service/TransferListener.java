/*
 * Progress and completion callbacks; FileTransferService holds the registered one only weakly,
 * through setListener.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;

public interface TransferListener {
    public void onProgress(long transferredBytes, long totalBytes);

    public void onTransferFinished(File outputFile, long transferredBytes, long totalBytes);
}
