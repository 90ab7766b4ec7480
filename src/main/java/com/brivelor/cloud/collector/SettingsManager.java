/*
 * Holds the collector configuration: the scan intervals, per-module switches and intervals, and
 * the raw settings JSON. It starts from a copy cached in shared preferences and refetches from a
 * config URL once SettingsStore reports the stored settings as expired. Every applied settings
 * blob replaces the whole JSON object, and the getters read from it with fallback values.
 */
package com.brivelor.cloud.collector;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigFetcher;
import unnamed.SettingsStore;
import unnamed.CollectorUtils;

public class SettingsManager {
	private Context context;
	private JSONObject settingsJson = new JSONObject();
	/**
	 * Defaults of 1800 and 3600, used until settings with an app_data object are applied.
	 */
	private int activeScanInterval = 30 * 60;
	private int sleepScanInterval = 60 * 60;

	public SettingsManager(Context context) {
		this.context = context.getApplicationContext();

		SharedPreferences sp = context.getSharedPreferences(
				"com.brivelor.collector.setting", Context.MODE_PRIVATE);
		// With nothing cached, "{}" is parsed, leaving the JSON empty and the intervals at their
		// defaults.
		String setting = sp.getString("lastSettings", "{}");
		applySettings(setting);
	}

	private void applySettings(String setting) {
		CollectorUtils.logDebug("Refresh setting field");

		try {
			JSONObject setBlob = new JSONObject(setting);
			JSONObject settings = setBlob;
			this.settingsJson = settings;
			JSONObject appData = settings.optJSONObject("app_data");
			// When app_data is absent, the previous intervals stay in place even though the JSON
			// itself is replaced.
			if (appData != null) {
				int activeInterval = appData.optInt(
						"active_scan_interval",
						30 * 60);
				int sleepInterval = appData.optInt(
						"sleep_scan_interval",
						60 * 60);

				this.activeScanInterval = activeInterval;
				this.sleepScanInterval = sleepInterval;
			}
		} catch (JSONException e) {
			CollectorUtils.logError("cannot parse json setting " + setting, e);
		}
	}

	// fetches the settings from the server once the stored ones have expired
	public boolean fetchSettings() {
		boolean settingChanged = false;
		// Nothing is fetched before expiry or when no config URL is set, and false is returned.
		if (SettingsStore.isDataCollectorExpired(context)) {
			String url = SettingsStore.getConfigUrl(context);

			if (!TextUtils.isEmpty(url)) {
				String setting = ConfigFetcher.fetchConfigString(context, url);

				try {
					JSONObject settings = new JSONObject(setting);
					// A response without refresh_interval, or one that fails to parse, throws
					// before the expiry is saved, so the next call tries again.
					long refreshInterval = settings
							.getLong("refresh_interval");
					// save the next expiry time
					long collectorExpiredTime = System.currentTimeMillis()
							+ refreshInterval;
					SettingsStore.setDataCollectorExpireTime(context, collectorExpiredTime);
					

					applySettings(setting);
					settingChanged = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return settingChanged;
	}

	public int getActiveScanInterval() {
		return activeScanInterval;
	}

	public int getSleepScanInterval() {
		return sleepScanInterval;
	}

	public boolean isEnabled(String module) {
		boolean enabled = false;
		JSONObject moduleSettings = settingsJson.optJSONObject(module);
		if (moduleSettings != null) {
			// A module with no entry, or an entry without "enabled", counts as disabled.
			enabled = moduleSettings.optBoolean("enabled");
		}
		return enabled;
	}

	public long getInterval(String module) {
		// -1 is returned when the module or its "interval" key is missing.
		long interval = -1;
		JSONObject moduleSettings = settingsJson.optJSONObject(module);
		if (moduleSettings != null) {
			interval = moduleSettings.optLong("interval", interval);
		}
		return interval;
	}
	
	public long getSaveInterval() {
		// -1 is returned when app_data or its "save_interval" key is missing.
		long save_interval = -1;
		JSONObject moduleSettings = settingsJson
				.optJSONObject("app_data");
		if (moduleSettings != null) {
			save_interval = moduleSettings.optLong("save_interval",
					save_interval);
		}
		return save_interval;
	}

	public boolean isSystemEnabled() {
		boolean enabled = false;
		JSONObject appData = settingsJson
				.optJSONObject("app_data");
		if (appData != null) {
			enabled = appData.optBoolean("system", false);
		}
		return enabled;
	}
}
