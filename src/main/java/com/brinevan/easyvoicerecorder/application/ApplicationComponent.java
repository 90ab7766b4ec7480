/*
 * Holds the application-wide service objects that the application subclass builds once, and
 * exposes each through a getter. All fields are final and nothing is built lazily, so the
 * references never change after construction. The constructor is package-private, so only classes
 * in this package can build one. GlThreadExceptionHandler uses the RecordingSettings to stop the
 * recording timer.
 */
package com.brinevan.easyvoicerecorder.application;

import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.FileOperations;
import unnamed.LicenseChecker;
import unnamed.Notifier;
import unnamed.RecordingSettings;

public class ApplicationComponent {
	private final AppSettings appSettings;
	private final LicenseChecker licenseChecker;
	private final RecordingSettings recordingSettings;
	private final Notifier notifier;
	private final FileOperations fileOperations;
	private final AnalyticsTracker analyticsTracker;
	private final AdViewProvider adViewProvider;
	private final BannerAdFactory bannerAdFactory;
	ApplicationComponent(AppSettings appSettings, LicenseChecker licenseChecker, RecordingSettings recordingSettings, Notifier notifier, FileOperations fileOperations, AnalyticsTracker analyticsTracker,
						 AdViewProvider adViewProvider, BannerAdFactory bannerAdFactory) {
		this.appSettings = appSettings;
		this.licenseChecker = licenseChecker;
		this.recordingSettings = recordingSettings;
		this.notifier = notifier;
		this.fileOperations = fileOperations;
		this.analyticsTracker = analyticsTracker;
		this.adViewProvider = adViewProvider;
		this.bannerAdFactory = bannerAdFactory;
	}
	public AppSettings getAppSettings() {
		return appSettings;
	}
	public LicenseChecker getLicenseChecker() {
		return licenseChecker;
	}
	public RecordingSettings getRecordingSettings() {
		return recordingSettings;
	}
	public Notifier getNotifier() {
		return notifier;
	}
	public FileOperations getFileOperations() {
		return fileOperations;
	}
	public AnalyticsTracker getAnalyticsTracker() {
		return analyticsTracker;
	}
	public AdViewProvider getAdViewProvider() {
		return adViewProvider;
	}
	public BannerAdFactory getBannerAdFactory() {
		return bannerAdFactory;
	}
}
