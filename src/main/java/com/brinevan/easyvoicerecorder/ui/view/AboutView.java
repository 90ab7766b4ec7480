/*
 * The About screen: app icon and version, what's new, the upgrade row (unlicensed only), rate,
 * share, more apps, translate and beta test, website, credits and the legal terms.
 */
package com.brinevan.easyvoicerecorder.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevan.easyvoicerecorder.ui.activity.AboutCreditsDialogActivity;
import com.brinevan.easyvoicerecorder.ui.activity.AboutReleaseNotesDialogActivity;
import com.brinevan.easyvoicerecorder.ui.activity.AboutTranslateBetaTest;
import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

import unnamed.AnalyticsTracker;
import unnamed.EncodedStrings;
import unnamed.LayoutIds;
import unnamed.LicenseChecker;
import unnamed.ResourceIds;
import unnamed.UrlOpener;
import unnamed.ViewIds;

/**
 * A single OnClickListener serves every tappable row and tells them apart by view id.
 */
public class AboutView implements View.OnClickListener {
    private final Activity activity;
    private final AnalyticsTracker analytics;
    private final LicenseChecker licenseChecker;
    /**
     * Null until createView runs; saveState checks it for that case.
     */
    private ScrollView root;

    /**
     * The license checker is read once, in createView, so the upgrade row's visibility does not
     * change while the view exists.
     */
    public AboutView(Activity activity, AnalyticsTracker analytics, LicenseChecker licenseChecker) {
        this.activity = activity;
        this.analytics = analytics;
        this.licenseChecker = licenseChecker;
    }

    public View createView(Bundle savedState) {
        root = (ScrollView) activity.getLayoutInflater().inflate(LayoutIds.about, null);
        // If the package lookup fails, version stays an empty string, so versionFormat still
        // receives a value and the screen shows the text without a number.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) root.findViewById(ViewIds.versionName)).setText(activity.getString(ResourceIds.versionFormat, version));

        final boolean licensed = licenseChecker.isLicensed();
        // The separator is hidden and shown together with the upgrade row, so a licensed user sees
        // no extra line where the row would be.
        root.findViewById(ViewIds.upgradeToProLayout).setVisibility(licensed ? View.GONE : View.VISIBLE);
        root.findViewById(ViewIds.separatorAfterUpgradeToProLayout).setVisibility(licensed ? View.GONE : View.VISIBLE);

        // The upgrade row gets the listener even when it is hidden; a GONE view cannot be tapped,
        // so only unlicensed users can reach that branch.
        for (int id : new int[]{ViewIds.seeWhatsNew, ViewIds.upgradeToProLayout, ViewIds.rateApp, ViewIds.shareApp, ViewIds.moreApps,
                ViewIds.translateBetaTest, ViewIds.website, ViewIds.credits, ViewIds.legalInformation}) {
            root.findViewById(id).setOnClickListener(this);
        }
        // savedState is null on first creation, so the view opens at the top; after recreation it
        // holds the value written by saveState.
        if (savedState != null) {
            final int scroll = savedState.getInt("BUNDLE_ABOUT_SCROLL");
            // The scroll is posted instead of applied at once, so it runs after the view has had a
            // chance to be laid out; the freshly inflated view has no content height to scroll
            // within yet.
            root.post(new Runnable() {
                @Override
                public void run() {
                    root.scrollTo(0, scroll);
                }
            });
        }
        return root;
    }

    /**
     * Writes under the same key that createView reads, so the scroll position survives the
     * activity being recreated.
     */
    public void saveState(Bundle out) {
        // Nothing is written if createView has not run, and createView then falls back to reading
        // 0 as the scroll.
        if (root != null) {
            out.putInt("BUNDLE_ABOUT_SCROLL", root.getScrollY());
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.seeWhatsNew) {
            activity.startActivity(new Intent(activity, AboutReleaseNotesDialogActivity.class));
        } else if (id == ViewIds.upgradeToProLayout) {
            // The upgrade row is the only row that reports an analytics event before acting.
            analytics.trackEvent(EncodedStrings.eventCategory, EncodedStrings.upgradeToProAction, EncodedStrings.eventLabel);
            activity.startActivity(new Intent(activity, ProPitchActivity.class));
        } else if (id == ViewIds.rateApp) {
            UrlOpener.openUrl(activity, activity.getString(ResourceIds.marketPage));
        } else if (id == ViewIds.shareApp) {
            // A plain-text ACTION_SEND lets any app that accepts text receive the share; a
            // separate market page string fills the text's placeholder.
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(ResourceIds.shareAppSubject));
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(ResourceIds.shareAppText, activity.getString(ResourceIds.marketPageForShare)));
            try {
                // The chooser makes the user pick a target each time. If no activity can handle
                // the intent, the exception is caught and a toast is shown instead.
                activity.startActivity(Intent.createChooser(share, activity.getString(ResourceIds.shareAppTitle)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, ResourceIds.noShareApp, Toast.LENGTH_LONG).show();
            }
        } else if (id == ViewIds.moreApps) {
            UrlOpener.openUrl(activity, activity.getString(ResourceIds.moreAppsMarketPage));
        } else if (id == ViewIds.translateBetaTest) {
            activity.startActivity(new Intent(activity, AboutTranslateBetaTest.class));
        } else if (id == ViewIds.website) {
            UrlOpener.openUrl(activity, activity.getString(ResourceIds.website));
        } else if (id == ViewIds.credits) {
            activity.startActivity(new Intent(activity, AboutCreditsDialogActivity.class));
        } else if (id == ViewIds.legalInformation) {
            UrlOpener.openUrl(activity, activity.getString(ResourceIds.eulaUrl));
        }
    }
}
