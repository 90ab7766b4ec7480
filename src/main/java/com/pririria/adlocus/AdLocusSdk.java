/*
 * Starts and stops the SDK's background service after checking that the host app is set up for it.
 * start validates setup, stores the site key, clears stored targeting and only then starts
 * AdLocusService, while stop clears the key before stopping the service. checkSetup runs its
 * checks in a fixed order: library resource ids reachable by reflection, then required
 * permissions, then the push service and receiver declared in the manifest. Every failure surfaces
 * as an unchecked exception rather than a return value, so a misconfigured app fails inside start.
 */
package com.pririria.adlocus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.pririria.adlocus.service.AdLocusService;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import unnamed.AdLocusUtil;

public class AdLocusSdk {

	/**
	 * Stop ad locus sdk
	 * 
	 * @param context the calling context
	 */
	public static void stop(Context context) {
		// Null clears the stored site key; stopService simply does nothing if the service is not
		// running.
		AdLocusUtil.setSiteKey(context, null);
		Intent intent = new Intent(context, AdLocusService.class);
		context.stopService(intent);
	}

	/**
	 * Start ad locus sdk
	 * 
	 * @param context the calling context
	 * @param api the site key
	 */
	public static void start(Context context, String api) {
		// Runs before the key is stored, so a failed check throws with the new key unsaved and the
		// service unstarted.
		checkSetup(context);
		AdLocusUtil.setSiteKey(context, api);
		// Any previously stored targeting is reset to null on every start.
		AdLocusUtil.setTargeting(context, null);
		Intent intent = new Intent(context, AdLocusService.class);
		context.startService(intent);
	}

	private static void checkPermission(PackageManager manager,
			String packageName, String permission) {
		// Only PERMISSION_DENIED throws; a granted permission returns normally.
		if (manager.checkPermission(permission, packageName) == PackageManager.PERMISSION_DENIED) {
			throw new IllegalArgumentException("no permission " + permission);
		}

	}

	public static void checkSetup(Context context) {
		AdLocusUtil.prepare(context);
		// Each getInt(null) reads a static field, so a missing R class or field throws and is
		// rethrown as one IllegalArgumentException; the values read are discarded.
		try {
			Class<?> drawable = Class
					.forName("com.pririria.adlocus.AdLocusLib.R$drawable");
			Field al_icon = drawable.getField("al_icon");
			al_icon.getInt(null);
			Class<?> layout = Class
					.forName("com.pririria.adlocus.AdLocusLib.R$layout");
			Field prome_layout = layout.getField("prome_layout");
			prome_layout.getInt(null);
			Class<?> id = Class.forName("com.pririria.adlocus.AdLocusLib.R$id");
			Field ProMe_NotificationImage = id
					.getField("ProMe_NotificationImage");
			ProMe_NotificationImage.getInt(null);
			Field ProMe_NotificationClickIcon = id
					.getField("ProMe_NotificationClickIcon");
			ProMe_NotificationClickIcon.getInt(null);
			Field ProMe_NotificationLogo = id.getField("ProMe_NotificationLogo");
			ProMe_NotificationLogo.getInt(null);
			Field ProMe_NotificationIcon = id.getField("ProMe_NotificationIcon");
			ProMe_NotificationIcon.getInt(null);
			Field ProMe_NotificationText = id.getField("ProMe_NotificationText");
			ProMe_NotificationText.getInt(null);
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"Lookup id for resource in AdLocusLib failed");
		}

		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();

		// Check for permissions.
		checkPermission(manager, packageName,
				Manifest.permission.INTERNET);
		checkPermission(manager, packageName,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		checkPermission(manager, packageName,
				Manifest.permission.ACCESS_NETWORK_STATE);
		checkPermission(manager, packageName,
				Manifest.permission.ACCESS_WIFI_STATE);
		checkPermission(manager, packageName,
				Manifest.permission.CHANGE_WIFI_STATE);
		checkPermission(manager, packageName,
				Manifest.permission.READ_PHONE_STATE);
		checkPermission(manager, packageName,
				Manifest.permission.RECEIVE_BOOT_COMPLETED);

	
		// Manifest checks run last, after resources and permissions have passed.
		checkManifest(context);

	}
	
	private static void checkService(Context context, String serviceName) {
		// A null or blank name skips the check entirely.
		if (serviceName == null || "".equals(serviceName.trim())) {
			return;
		}
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo info = null;
		try {
			// GET_SERVICES is what fills info.services; without the flag that array stays null and
			// the next check would always throw.
			info = manager.getPackageInfo(packageName,PackageManager.GET_SERVICES);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Could not get receivers for package "+ packageName);
		}
		ServiceInfo[] list = info.services;
		if (list == null || list.length == 0) {
			throw new IllegalStateException("No service for package "+ packageName);
		}
		
		// Matching is exact against ServiceInfo.name, which holds the fully qualified class name.
		Set<String> allowedServices = new HashSet<String>();
		for (ServiceInfo receiver: list) {
			if (serviceName.equals(receiver.name)) {
				allowedServices.add(receiver.name);
			}
		}
		// The set serves only as a found flag: it is empty exactly when no declared service
		// matched.
		if (allowedServices.isEmpty()) {
			throw new IllegalStateException(String.format(
					"No %s added in AndroidManifest", serviceName));
		}
	}

	public static void checkManifest(Context context) {
		// Both components must be declared, otherwise IllegalStateException is thrown.
		checkService(context, "com.pririria.adlocus.push.PushService");
		checkReceiver(context, "com.pririria.adlocus.push.PushReceive");
	}

	private static void checkReceiver(Context context, String receiverName) {
		if (receiverName == null || "".equals(receiverName.trim())) {
			return;
		}
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo info = null;
		try {
			// GET_RECEIVERS fills info.receivers, whose entries are ActivityInfo objects.
			info = manager.getPackageInfo(packageName,
					PackageManager.GET_RECEIVERS);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(
					"Could not get receivers for package " + packageName);
		}
		ActivityInfo[] list = info.receivers;
		if (list == null || list.length == 0) {
			throw new IllegalStateException("No receiver for package "
					+ packageName);
		}
		Set<String> allowedReceivers = new HashSet<String>();
		for (ActivityInfo receiver : list) {
			if (receiverName.equals(receiver.name)) {
				allowedReceivers.add(receiver.name);
			}
		}
		if (allowedReceivers.isEmpty()) {
			throw new IllegalStateException(String.format(
					"No %s added in AndroidManifest", receiverName));
		}
	}
}
