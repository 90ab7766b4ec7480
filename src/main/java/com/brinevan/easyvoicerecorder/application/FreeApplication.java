/*
 * Free builds wrap the existing uncaught-exception handler in an ExceptionReporter keyed by
 * Constants.CONFIG_KEY, passing the previous handler along. createComponent is still left to
 * subclasses.
 */
package com.brinevan.easyvoicerecorder.application;

import unnamed.ExceptionReporter;

public abstract class FreeApplication extends BaseApplication {
	@Override
	protected Thread.UncaughtExceptionHandler wrapExceptionHandler(final Thread.UncaughtExceptionHandler exceptionHandler) {
		return new ExceptionReporter(this, Constants.CONFIG_KEY, exceptionHandler);
	}
}
