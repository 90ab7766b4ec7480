/*
 * Lets a binder hand back its Service without the caller knowing the concrete service class.
 */
package com.brinevan.easyvoicerecorder.service;

import android.app.Service;

/**
 * Interface for retrieving an abstract service reference.
 *
 */
public interface ServiceProvider {
    Service getService();
}
