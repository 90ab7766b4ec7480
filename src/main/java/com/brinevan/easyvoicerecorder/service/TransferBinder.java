/*
 * Hands the bound file transfer service to its clients.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;
import android.os.Binder;

/**
 * Binder returned to clients of the file transfer service; getService hands them the
 * FileTransferService instance this binder was built with.
 */
public class TransferBinder extends Binder implements ServiceProvider {
    final FileTransferService transferService;

    public TransferBinder(final FileTransferService transferService) {
        this.transferService = transferService;
    }

    @Override
    public Service getService() {
        return transferService;
    }
}
