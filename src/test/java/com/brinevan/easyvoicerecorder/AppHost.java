/*
 * The part of Android that Robolectric leaves to the test: it creates the app's services and
 * hands their binders to bindService, as the system does when an activity binds them.
 */
package com.brinevan.easyvoicerecorder;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.brinevan.easyvoicerecorder.service.FileTransferService;
import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.service.RecorderService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {
    private AppHost() {
    }

    /** Creates the three services and makes bindService deliver them; returns the recorder service. */
    public static RecorderService bindServices() {
        bind(PlaybackService.class);
        bind(FileTransferService.class);
        return bind(RecorderService.class);
    }

    public static <T extends Service> T bind(Class<T> serviceClass) {
        final Application app = RuntimeEnvironment.getApplication();
        final T service = Robolectric.buildService(serviceClass).create().get();
        final Intent intent = new Intent(app, serviceClass);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, serviceClass),
                service.onBind(intent));
        return service;
    }
}
