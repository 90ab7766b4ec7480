/*
 * Bridges bind callbacks to a ServiceConnector. On connect it stores the service taken from the
 * binder, and on disconnect it clears it. In both cases it then forwards the call to the optional
 * listener, so the listener can already call getService.
 */
package com.brinevan.easyvoicerecorder.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectorConnection implements ServiceConnection {
    final ServiceConnector connector;

    ServiceConnectorConnection(final ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        // The binder must implement ServiceProvider, as RecorderBinder does, or this cast fails.
        connector.service = ((ServiceProvider) binder).getService();

        if (connector.listener != null) {
            connector.listener.onServiceConnected(name, binder);
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        connector.service = null;

        if (connector.listener != null) {
            connector.listener.onServiceDisconnected(name);
        }
    }
}
