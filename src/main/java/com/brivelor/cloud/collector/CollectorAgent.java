/*
 * Runs a single process-wide agent that turns screen, alarm, package and startup intents into
 * queued string messages and keeps the settings, scan scheduler, event sender and collector
 * modules that the message thread works with. start must run first: it sets the registered flag,
 * builds the instance, registers the receiver and queues the initial message. After that,
 * processIntent maps each intent to a message string and addMessage puts it on the shared queue,
 * starting a MessageProcessor thread when none is running. The modules later call buildCommonData
 * for the fields shared by every event and sendEvents to post them.
 */
package com.brivelor.cloud.collector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import unnamed.CollectorBase;
import unnamed.CollectorRegistry;
import unnamed.EventRecord;
import unnamed.AppMetaData;
import unnamed.CollectorUtils;
import unnamed.ScanScheduler;
import unnamed.EnvironmentValue;
import unnamed.EnvironmentCollector;

/**
 * Data collector agent. The agent sends the collected data to the server as
 * events.
 */
public class CollectorAgent {
	/**
	 * Set by createInstance and cleared again if the constructor throws, so getInstance fails
	 * until start succeeds.
	 */
	private static CollectorAgent instance;
	/**
	 * Static, so the receiver is registered at most once per process even if start is called again
	 * after a failed initialisation.
	 */
	private static Receiver receiver = null;
	/**
	 * Guards start so a second call returns at once, and gates processIntent so no messages are
	 * queued before start or after a failed initialisation.
	 */
	private static AtomicBoolean registerFlag = new AtomicBoolean(false);

	private Context context;
	private List<CollectorBase> modules = new ArrayList<CollectorBase>();
	private ScanScheduler scheduler = null;
	private SettingsManager settings;
	private EventSender eventSender;
	/**
	 * Written by the MessageProcessor thread on screen on/off messages and read there to pick the
	 * active or sleep scan interval.
	 */
	boolean screenOn = true;
	private boolean deviceIdOnly = false;

	private CollectorAgent(Context context) {
		// Only the application context is kept, so the agent does not hold the caller's context
		// alive.
		this.context = context.getApplicationContext();

		String appID = AppMetaData.getAppId(this.context);
		String appKey = AppMetaData.getAppKey(this.context);
		Log.d("Agent", "constructor, appID is " + appID + ", appKey is "
				+ (appKey == null ? null : "****"));
		// Thrown to abort construction; createInstance catches it and resets the registered flag.
		if (appID == null || appKey == null) {
			throw new RuntimeException("appID and appKey are not set!");
		}
		CollectorUtils.debugEnabled = AppMetaData.getBooleanMetaData(
				"com.brivelor.collector.Debug", true, this.context);
		boolean bSendByBatch = AppMetaData.getBooleanMetaData(
				"com.brivelor.collector.SendByBatch", false, this.context);

		final PluginProvider provider = createProvider();

		deviceIdOnly = AppMetaData.getBooleanMetaData(
				"com.brivelor.collector.SendDeviceIDOnly", false, this.context);
		final String url = AppMetaData.getUrl(this.context);
		eventSender = new EventSender(appID, appKey, url, bSendByBatch);
		settings = new SettingsManager(context);
		scheduler = new ScanScheduler(context);
		// The scheduler starts with the active interval from the cached settings, because the
		// screen is assumed on at start.
		scheduler.setInterval(settings.getActiveScanInterval());

		CollectorBase[] collectors = provider.getPlugins();
		// A provider returning null leaves the module list empty rather than failing.
		if (collectors != null) {
			Collections.addAll(modules, collectors);
		}
	}

	private PluginProvider createProvider() {
		return new CollectorRegistry();
	}

	public static synchronized CollectorAgent getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Agent is not initialized");
		}
		return instance;
	}

	/**
	 * Any constructor exception leaves instance null and clears registerFlag, so a later start
	 * call can try again and processIntent ignores intents meanwhile.
	 */
	private static synchronized void createInstance(final Context context) {
		if (instance == null) {
			try {
				instance = new CollectorAgent(context);
			} catch (Exception e) {
				instance = null;
				registerFlag.set(false);
			}
		}
	}

	/**
	 * Start Data Collection.
	 */
	public static void start(final Context context) {
		// if the agent is registered already, return
		if (registerFlag.getAndSet(true) == true) {
			// Returning here also skips receiver registration and the initial message, so these
			// run once per successful flag set.
			return;
		}

		createInstance(context);

		if (receiver == null) {
			// Register a receiver for screen and alarm events
			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction("action.alarm.wakeup");

			receiver = new Receiver();
			context.registerReceiver(receiver, filter);
		}
		// If createInstance failed, registerFlag is already false again and this queues nothing.
		processIntent(null);
	}

	// queues a message for the intent; a null intent or action queues the initial event
	static void processIntent(final Intent intent) {
		Log.d("Agent", "process, mRegisterFlag is " + registerFlag);
		if (registerFlag.get()) {
			if (null != intent) {
				final String action = intent.getAction();
				if (action != null) {
					if (isPackageAction(action)) {
						final String packageName = intent.getDataString();
						if (!TextUtils.isEmpty(packageName)) {
							// For package actions the queued message is the intent's data string,
							// not the action.
							instance.addMessage(packageName);
						}
					} else if (action.contentEquals("action.alarm.wakeup")) {
						// timer events
						String message = action
								+ ":"
								+ Long.valueOf(
										intent.getLongExtra(
												"lastTime",
												0)).toString();
						// For example a wakeup intent with extra lastTime 1000 becomes
						// "action.alarm.wakeup:1000", and a missing extra gives ":0". Because the
						// time is part of the text, wakeups with different times are not collapsed
						// as duplicates.
						instance.addMessage(message);
					} else {
						instance.addMessage(action);
					}
					return;
				}
			}
			// INITIAL EVENT
			instance.addMessage("action.applog.initialise");

		}
	}

	private static boolean isPackageAction(final String action) {
		if (TextUtils.isEmpty(action))
			return false;
		return action.contentEquals(Intent.ACTION_PACKAGE_ADDED)
				|| action.contentEquals(Intent.ACTION_PACKAGE_CHANGED)
				|| action.contentEquals(Intent.ACTION_PACKAGE_REMOVED)
				|| action.contentEquals(Intent.ACTION_PACKAGE_REPLACED);
	}

	/**
	 * Check whether the action is related with screen
	 */
	public static boolean isScreenAction(final String action) {
		if (TextUtils.isEmpty(action))
			return false;
		// Screen-on is not counted here; only user-present and screen-off return true.
		return action.contentEquals(Intent.ACTION_USER_PRESENT)
				|| action.contentEquals(Intent.ACTION_SCREEN_OFF);
	}

	// returns true only when the message was already queued
	boolean addMessage(final String message) {
		boolean result = true;
		CollectorUtils.logDebug("addMessage: " + message);
		// A message equal to one still waiting in the queue is skipped, so repeated identical
		// intents collapse while unprocessed.
		if (!MessageProcessor.getQueue().contains(message)) {
			if (!MessageProcessor.getQueue().add(message)) {
				result = false;
			} else {
				boolean start = false;
				// only start the thread after we add the first message
				synchronized (MessageProcessor.getQueue()) {
					if (!MessageProcessor.getRunning().getAndSet(true)) {
						start = true;
					}
				}
				if (start) {
					CollectorUtils.logDebug("Start a new thread to executeMessage");
					final MessageProcessor thread = new MessageProcessor();
					thread.setPriority(Thread.MIN_PRIORITY);
					thread.start();
				}
				result = false;
			}
		}
		return result;
	}

	public int sendEvents(JSONArray data) {
		return eventSender.send(data);
	}

	public SettingsManager getSettings() {
		return settings;
	}

	public Context getContext() {
		return context;
	}

	List<CollectorBase> getModules() {
		return modules;
	}

	ScanScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Every event gets the device id; unless SendDeviceIDOnly is set, it also gets the environment
	 * values and the SDK version fields.
	 */
	public EventRecord buildCommonData() {
		EventRecord event = new EventRecord();
		event.put("_deviceID",
				CollectorUtils.getDeviceId(this.context));

		if (deviceIdOnly) {
			return event;
		}

		EnvironmentCollector envCollector = new EnvironmentCollector(context);
		Map data = envCollector.collect();
		for (Map.Entry<String, EnvironmentValue> entry : (Set<Map.Entry<String, EnvironmentValue>>) data
				.entrySet()) {
			String key = entry.getKey();
			EnvironmentValue value = entry.getValue();

			// The value's type code selects the matching typed getter; any other code leaves the
			// key out of the event.
			switch (value.getType()) {
			case 1:
				event.put(key, value.getStringValue());
				break;
			case 2:
				event.put(key, value.getBooleanValue());
				break;
			case 3:
				event.put(key, value.getLongValue());
				break;
			case 4:
				event.put(key, value.getIntValue());
				break;
			case 5:
				event.put(key, value.getDoubleValue());
				break;
			}
		}
		
		//add sdk version.
		event.put("CHANGE_SDK_VERSION", 
				"3.0");
		event.put("CHANGE_SDK_VERSION_CODE", 
				3);
		
		return event;
	}
}
