/*
 * Exception filter for AppLog. An uncaught throwable on a thread whose name starts with GLThread
 * stops the recording timer and is reported as handled. Other threads, or a component that is not
 * yet built, return false.
 */
package com.brinevan.easyvoicerecorder.application;

import unnamed.ExceptionFilter;

class GlThreadExceptionHandler implements ExceptionFilter {
	final BaseApplication application;
	GlThreadExceptionHandler(BaseApplication application) {
		this.application = application;
	}
	@Override
	public boolean isHandled(Thread t, Throwable e) {
		boolean handled = false;
		if (t.getName().startsWith("GLThread") && application.component != null && application.component.getRecordingSettings() != null) {
			application.component.getRecordingSettings().disableWaveVisualizer();
			handled = true;
		}
		return handled;
	}
}
