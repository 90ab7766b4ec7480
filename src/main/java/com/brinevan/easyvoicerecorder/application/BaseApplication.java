/*
 * Sets up process-wide services when the application starts: settings, logging and crash handling,
 * a service container supplied by the subclass, and a toast when the package in the check is
 * installed. The order in onCreate matters. AppLog gets its settings and exception filter before
 * createComponent runs. The subclass then wraps AppLog's current handler. The component's tracker
 * is used last. Subclasses supply the component and the handler wrapping.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Application;
import android.content.pm.PackageManager;

import unnamed.AppConfig;
import unnamed.AppLog;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;

public abstract class BaseApplication extends Application {
	private static final String TAG = BaseApplication.class.getName();
	private AppConfig settings;
	/**
	 * Package-private so GlThreadExceptionHandler can read it. It is null until createComponent
	 * returns, and the filter checks for that.
	 */
	ApplicationComponent component;

	@Override
	public void onCreate() {
		super.onCreate();
		settings = new AppConfig(getApplicationContext());
		initErrorHandling();
		component = createComponent();
		installExceptionHandler();
		warnIfProInstalled();
		// Custom variable slot 1 of the tracker gets the marketName string. This works only
		// because the component already exists at this point.
		component.getAnalyticsTracker().setCustomVar(1, this.getString(ResourceIds.marketName));
	}

	public String getAppId() {
		return settings.getAppId();
	}

	public final ApplicationComponent getComponent() {
		return component;
	}

	private void warnIfProInstalled() {
		// The check is skipped when this app is that package itself. getApplicationInfo throws
		// NameNotFoundException when the package is absent, so reaching the toast means the
		// package is installed.
		if (!this.getPackageName().equals("com.brinevan.easyvoicerecorder.pro")) {
			try {
				getPackageManager().getApplicationInfo("com.brinevan.easyvoicerecorder.pro", 0);
				MessageReporter.showMessage(this, MessageType.TOAST, getString(ResourceIds.pleaseUsePro));
			} catch (final PackageManager.NameNotFoundException ignored) {
			}
		}
	}

	private void initErrorHandling() {
		AppLog.setSettings(settings);
		AppLog.enable();
		AppLog.setExceptionFilter(new GlThreadExceptionHandler(this));
	}

	private void installExceptionHandler() {
		// The subclass wraps the handler AppLog holds right now, so the new handler can pass
		// exceptions on to it.
		final Thread.UncaughtExceptionHandler defaultHandler = AppLog.getExceptionHandler();
		final Thread.UncaughtExceptionHandler handler = wrapExceptionHandler(defaultHandler);
		AppLog.setExceptionHandler(handler);
	}

	/**
	 * Returns the handler that replaces AppLog's current one. The current handler is given to it
	 * so the two can be chained.
	 */
	protected abstract Thread.UncaughtExceptionHandler wrapExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler);

	protected abstract ApplicationComponent createComponent();
}
