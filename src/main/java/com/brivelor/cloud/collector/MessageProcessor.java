/*
 * Drains the shared message queue on one low-priority background thread and feeds each message to
 * the agent's collector modules. For every message it refreshes the settings, calls getInfo on all
 * modules, fires an alarm when the scan interval has elapsed, handles the message, and then calls
 * save on all modules with the same timestamp. The thread exits when the queue is empty, and
 * CollectorAgent.addMessage starts a new one as needed.
 */
package com.brivelor.cloud.collector;

import android.content.Intent;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ScanScheduler;
import unnamed.CollectorBase;
import unnamed.CollectorUtils;

class MessageProcessor extends Thread {
	private static final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
	/**
	 * True while a processor thread is live; set by addMessage and cleared only by run under the
	 * queue lock.
	 */
	private static AtomicBoolean running = new AtomicBoolean(false);

	/**
	 * Read at construction, so a processor may only be created after the agent exists.
	 */
	private CollectorAgent agent = CollectorAgent.getInstance();

	static LinkedBlockingQueue<String> getQueue() {
		return queue;
	}

	static AtomicBoolean getRunning() {
		return running;
	}

	@Override
	public void run() {
		String message;
		while (true) {
			synchronized (queue) {
				try {
					// remove rather than take, so an empty queue ends the thread instead of
					// blocking. Clearing running while still holding the lock lets addMessage
					// start a replacement for any later message.
					message = queue.remove();
				} catch (final NoSuchElementException e) {
					running.set(false);
					CollectorUtils.logDebug("Exit executeMessage");
					break;
				}
			}
			// update the interval according to the settings from Server
			if (agent.getSettings().fetchSettings()) {
				updateScanInterval();
			}

			final long currentTime = System.currentTimeMillis();
			// call getInfo() for all the plugins
			List<CollectorBase> modules = agent.getModules();
			for (Iterator<CollectorBase> iter = modules.iterator(); iter.hasNext();) {
				CollectorBase module = iter.next();
				module.getInfo();
			}
			// run the alarm once the scan interval has elapsed; a wakeup runs it in executeMessage
			final ScanScheduler scheduler = agent.getScheduler();
			// One timestamp is used for the elapsed-interval check, the timer reset and the later
			// save calls.
			if (!scheduler.isWithinInterval() && !message.startsWith("action.alarm.wakeup")) {
				dispatchAlarm(message, currentTime);
				// getInfo() is called, reset the timer
				scheduler.resetTimer(currentTime);
			}

			executeMessage(message, currentTime);

			for (Iterator<CollectorBase> iter = modules.iterator(); iter.hasNext();) {
				CollectorBase module = iter.next();
				module.save(agent, currentTime);
			}
		}
	}

	private void updateScanInterval() {
		// The active interval is used while the screen is on and the sleep interval while it is
		// off.
		if (agent.screenOn) {
			agent.getScheduler().setInterval(
					agent.getSettings().getActiveScanInterval());
		} else {
			agent.getScheduler().setInterval(agent.getSettings().getSleepScanInterval());
		}
	}

	private void executeMessage(final String message, final long currentTime) {
		CollectorUtils.logDebug("executeMessage:" + message);
		if (message != null) {
			if (message.startsWith("action.alarm.wakeup")) {
				// Timer wakeup
				dispatchAlarm(message, currentTime);
				agent.getScheduler().resetTimer(currentTime);
			} else if (message.startsWith("action.applog.initialise")) {
				// INIT
			} else {
				// Screen-off is both handled here and passed to modules; screen-on only changes
				// the interval and is not passed on.
				if (message.equals(Intent.ACTION_SCREEN_OFF)) {
					agent.screenOn = false;
					updateScanInterval();
					dispatchMessage(message);
				} else if (message.equals(Intent.ACTION_SCREEN_ON)) {
					agent.screenOn = true;
					updateScanInterval();
				} else if (message.equals(Intent.ACTION_USER_PRESENT)) {
					dispatchMessage(message);
				} else {
					dispatchMessage(message);
				}
			}
		}
	}

	private void dispatchAlarm(String message, final long currentTime) {
		long alarmTime = 0;
		if (message.startsWith("action.alarm.wakeup")) {
			try {
				String[] parts = message.split(":");
				// For "action.alarm.wakeup:1000" the alarm time is 1000. Other messages, or a part
				// that does not parse, leave it at 0.
				alarmTime = Long.parseLong(parts[1]);
			} catch (Exception e) {
			}
		}

		final List<CollectorBase> modules = agent.getModules();
		for (final Iterator<CollectorBase> iter = modules.iterator(); iter.hasNext();) {
			CollectorBase module = iter.next();
			module.onAlarm(alarmTime, currentTime);
		}
	}

	private void dispatchMessage(String message) {
		List<CollectorBase> modules = agent.getModules();
		for (Iterator<CollectorBase> iter = modules.iterator(); iter.hasNext();) {
			CollectorBase module = iter.next();
			module.onMessage(message);
		}
	}

}
