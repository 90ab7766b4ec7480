/*
 * Concrete application for this build. It wires the cloud login manager, preferences, notifier,
 * file manager, analytics and banner factory into the ApplicationComponent. Because
 * BaseApplication.onCreate calls createComponent, all of these exist before
 * KiiInitializer.initialize runs.
 */
package com.brinevan.easyvoicerecorder.application;

import android.os.Handler;

import unnamed.AppNotifier;
import unnamed.AppPreferences;
import unnamed.Codec;
import unnamed.GoogleAnalyticsTracker;
import unnamed.FileManager;
import unnamed.KiiAppConfig;
import unnamed.KiiInitializer;
import unnamed.KiiLoginManager;
import unnamed.PrefsSettings;
import unnamed.StringDecoder;
import unnamed.StringResources;

public class FreeKiiChinaApplication extends FreeApplication {
	/**
	 * Created on the thread that builds the Application, which is the main thread, so the Handler
	 * uses the main looper. It is passed to KiiLoginManager.
	 */
	private final Handler handler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
		KiiInitializer.initialize(this.getApplicationContext());
	}
	@Override
	protected ApplicationComponent createComponent() {
		PrefsSettings appSettings = new PrefsSettings(getApplicationContext());
		// Three constant strings are decoded at run time through StringDecoder and then Codec, and
		// turned into Strings with the platform default charset. KiiToastCallback receives the
		// manager's status reports.
		KiiLoginManager loginManager = KiiLoginManager.create(getApplicationContext(), handler, getString(StringResources.use_acceleration), new KiiToastCallback(this), "1",
														new String(Codec.decode(StringDecoder.decode("R2B2InNWaQlEcvFWcjNmczEmZoFmeg8SakRSSgBWZlB2VS5ScWlXZhBibpBW", 7))),
														new String(Codec.decode(StringDecoder.decode("M4YDZ=cWZ1Uj", 7))),
														new String(Codec.decode(StringDecoder.decode("Z4UzZlYDZ1JjO0hjYhlWNmcTYiMTM2MzY2M2N=MmY1ND", 7))), KiiAppConfig.CN);
		// Built in dependency order: each later object takes earlier ones, and the one login
		// manager is shared by the preferences, notifier and file manager.
		AppPreferences settings = new AppPreferences(getApplicationContext(), appSettings, loginManager);
		AppNotifier notifier = new AppNotifier(getApplicationContext(), loginManager, appSettings, settings);
		FileManager fileManager = new FileManager(getApplicationContext(), loginManager, notifier);
		// Gets the same decoded value as Constants.CONFIG_KEY, from the same literal and the same
		// decodeRange arguments.
		GoogleAnalyticsTracker analyticsTracker = new GoogleAnalyticsTracker(this, new String(Codec.decode(StringDecoder.decodeRange("jE5VD=0MDMtMUU=MQEtN", 9, 3))));
		DefaultAdViewProvider adViewProvider = new DefaultAdViewProvider();
		FreeBannerAdFactory bannerAdFactory = new FreeBannerAdFactory(analyticsTracker);
		return new ApplicationComponent(appSettings, loginManager, settings, notifier, fileManager, analyticsTracker, adViewProvider, bannerAdFactory);
	}
}
