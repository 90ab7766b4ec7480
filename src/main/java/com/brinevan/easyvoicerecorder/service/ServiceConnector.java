/*
 * Starts a service and binds to it so that callers hold a direct reference. start sends both a
 * start and a bind intent, and the connection object fills in the service field when the binder
 * arrives. stop unbinds and clears that field. getService returns null until the connection
 * callback has run, and again after stop or a disconnect.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * An easier way to start and connect to a service.
 */
public class ServiceConnector<T extends Service> {
    /**
     * Created with this connector so its callbacks can write service and reach listener.
     */
    private ServiceConnection connection = new ServiceConnectorConnection(this);

    private final Class serviceClass;
    private final Context context;
    final ServiceConnection listener;

    Service service;

    public ServiceConnector(Class serviceClass, Context context,
            ServiceConnection listener) {
        this.serviceClass = serviceClass;
        this.context = context;
        this.listener = listener;
    }

    public ServiceConnector(Class serviceClass, Context context) {
        this(serviceClass, context, null);
    }

    /**
     * Start and bind to the service.
     */
    public void start() {
        // Start service
        final Intent intent = new Intent(context, serviceClass);
        // The start request keeps the service running on its own after unbinding, so stop does not
        // end it.
        context.startService(intent);

        // Bind to service in order to get callbacks
        final Intent bindIntent = new Intent(context, serviceClass);
        context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbind from the service.
     */
    public void stop() {
        context.unbindService(connection);
        service = null;
    }

    @SuppressWarnings("unchecked")
    public T getService() {
        return (T) service;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public String toString() {
        return "ServiceConnector [service=" + service + ", context=" + context
                + ", listener=" + listener + ", connection=" + connection + "]";
    }
}
