/*
 * Delivers one position snapshot to the caller's listener on the service handler thread, carrying
 * values that were read earlier on the engine thread.
 */
package com.brinevan.easyvoicerecorder.service;

class PositionReportTask implements Runnable {
	final PositionQueryTask task;
	final int duration;
	final long startTime;
	final boolean playing;
	
	PositionReportTask(final PositionQueryTask task, final int duration, final long startTime,
			final boolean playing) {
		this.task = task;
		this.duration = duration;
		this.startTime = startTime;
		this.playing = playing;
	}
	
	@Override
	public void run() {
		task.callback.onPositionChanged(duration, startTime, playing);
	}
}
