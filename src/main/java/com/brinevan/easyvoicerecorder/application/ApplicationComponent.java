/*
 * Holds the application-wide service objects that the application subclass builds once, and
 * exposes each through a getter. All fields are final and nothing is built lazily, so the
 * references never change after construction. The constructor is package-private, so only classes
 * in this package can build one. Go by the types when using it: getPurchaseManager returns the
 * RecordingSettings, which GlThreadExceptionHandler uses to stop the recording timer, and
 * getAdFactory returns the AnalyticsTracker.
 */
package com.brinevan.easyvoicerecorder.application;

import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.FileOperations;
import unnamed.LicenseChecker;
import unnamed.Notifier;
import unnamed.RecordingSettings;

public class ApplicationComponent {
	private final AppSettings cloudService;
	private final LicenseChecker accountManager;
	private final RecordingSettings purchaseManager;
	private final Notifier billingManager;
	private final FileOperations licenseChecker;
	private final AnalyticsTracker adFactory;
	private final AdViewProvider adViewProvider;
	private final BannerAdFactory bannerAdFactory;
	ApplicationComponent(AppSettings cloudService, LicenseChecker accountManager, RecordingSettings purchaseManager, Notifier billingManager, FileOperations licenseChecker, AnalyticsTracker adFactory,
						 AdViewProvider adViewProvider, BannerAdFactory bannerAdFactory) {
		this.cloudService = cloudService;
		this.accountManager = accountManager;
		this.purchaseManager = purchaseManager;
		this.billingManager = billingManager;
		this.licenseChecker = licenseChecker;
		this.adFactory = adFactory;
		this.adViewProvider = adViewProvider;
		this.bannerAdFactory = bannerAdFactory;
	}
	public AppSettings getCloudService() {
		return cloudService;
	}
	public LicenseChecker getAccountManager() {
		return accountManager;
	}
	public RecordingSettings getPurchaseManager() {
		return purchaseManager;
	}
	public Notifier getBillingManager() {
		return billingManager;
	}
	public FileOperations getLicenseChecker() {
		return licenseChecker;
	}
	public AnalyticsTracker getAdFactory() {
		return adFactory;
	}
	public AdViewProvider getAdViewProvider() {
		return adViewProvider;
	}
	public BannerAdFactory getBannerAdFactory() {
		return bannerAdFactory;
	}
}
