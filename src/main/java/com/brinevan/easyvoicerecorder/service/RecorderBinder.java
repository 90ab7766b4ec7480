/*
 * Binder that carries a RecorderService reference; through ServiceProvider,
 * ServiceConnectorConnection casts a received binder and reads the service from it.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;
import android.os.Binder;

public class RecorderBinder extends Binder implements ServiceProvider {
    final RecorderService service;

    public RecorderBinder(final RecorderService service) {
        this.service = service;
    }

    @Override
    public Service getService() {
        return getRecorderService();
    }

    public RecorderService getRecorderService() {
        return service;
    }
}
