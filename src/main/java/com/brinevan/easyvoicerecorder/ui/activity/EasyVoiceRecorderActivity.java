/*
 * Main screen: a tabbed ViewPager with the recorder tab at index 0 and the file-list tab at index
 * 1, plus startup dialogs and the options menu. onCreate picks the starting tab from saved state
 * or the launch action, registers a broadcast receiver that onDestroy unregisters, and shows at
 * most one startup dialog. onResume handles a request to open a file for playback, which
 * onNewIntent makes visible by replacing the intent, and makes this activity MessageReporter's
 * displayer until onPause.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.ui.fragment.FileListFragment;
import com.brinevan.easyvoicerecorder.ui.fragment.RecorderFragment;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.GenericDialog;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup.ChangelogThisRelease;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup.RateRequest;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup.UpgradeRequest;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.startup.Welcome;

import java.io.File;

import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.Broadcasts;
import unnamed.EncodedStrings;
import unnamed.LayoutIds;
import unnamed.LicenseChecker;
import unnamed.AppLog;
import unnamed.MenuIds;
import unnamed.MessageDisplay;
import unnamed.MessageReporter;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;
import unnamed.TabPagerAdapter;
import unnamed.ViewIds;

public class EasyVoiceRecorderActivity extends ScreenSherlockFragmentActivity implements MessageDisplay {
    private TabPagerAdapter tabController;
    private ViewPager viewPager;
    private LicenseChecker proStatus;
    /**
     * Package-visible, unlike the other fields; holds the object returned by getAppSettings.
     */
    AppSettings startupSettings;
    private RecordingSettings recordingSettings;
    private AnalyticsTracker analytics;

    /**
     * Created together with the activity, so the same instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver eventReceiver = new EventBroadcastReceiver(this);

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proStatus = ((BaseApplication) getApplication()).getComponent().getLicenseChecker();
        startupSettings = ((BaseApplication) getApplication()).getComponent().getAppSettings();
        recordingSettings = ((BaseApplication) getApplication()).getComponent().getRecordingSettings();
        analytics = ((BaseApplication) getApplication()).getComponent().getAnalyticsTracker();

        setContentView(LayoutIds.main);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        viewPager = (ViewPager) findViewById(ViewIds.pager);
        tabController = new TabPagerAdapter(this, viewPager);
        // The order of addTab fixes the indexes used below: recorder is 0 and player is 1.
        tabController.addTab(actionBar.newTab().setText(ResourceIds.recorder), RecorderFragment.class);
        tabController.addTab(actionBar.newTab().setText(ResourceIds.player), FileListFragment.class);

        // A restored activity returns to the tab saved in onSaveInstanceState, defaulting to 0; a
        // fresh launch only moves for the two known actions, so any other action, or none, keeps
        // the pager's first tab.
        if (savedInstanceState != null) {
            actionBar.setSelectedNavigationItem(savedInstanceState.getInt("LAST_SELECTED_TAB", 0));
        } else {
            if (getIntent().getAction() != null) {
                if (getIntent().getAction().equals("ACTION_LAUNCH_TO_RECORDING_PAGE")) {
                    actionBar.setSelectedNavigationItem(0);
                } else if (getIntent().getAction().equals("ACTION_LAUNCH_TO_PLAYBACK_PAGE")) {
                    actionBar.setSelectedNavigationItem(1);
                }
            }
        }

        // Only these five actions reach eventReceiver; because it is registered here and removed
        // only in onDestroy, broadcasts arrive for the whole life of the activity, even while it
        // is in the background.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_SWITCH_TO_RECORDING_TAB");
        intentFilter.addAction("BROADCAST_SWITCH_TO_FILE_LIST_TAB");
        intentFilter.addAction("BROADCAST_EULA_ACCEPTED");
        intentFilter.addAction("BROADCAST_EULA_REJECTED");
        intentFilter.addAction("BROADCAST_RELAUNCH_MAIN_ACTIVITY");
        registerReceiver(eventReceiver, intentFilter);

        // At most one dialog is shown per launch, in priority order. Each flag is set before its
        // dialog shows, so recreation does not show it again; a user who has not accepted the EULA
        // also has the changelog marked as seen, so a later launch skips the changelog and goes on
        // to the rate and upgrade checks.
        if (!startupSettings.hasAcceptedEula()) {
            startupSettings.setChangelogUpdateShown();
            Welcome.show(getSupportFragmentManager());
        } else if (!startupSettings.hasShownChangelogUpdate()) {
            startupSettings.setChangelogUpdateShown();
            ChangelogThisRelease.show(getSupportFragmentManager());
        } else if (startupSettings.shouldShowRateRequest()) {
            startupSettings.setRateRequestShown();
            RateRequest.show(getSupportFragmentManager());
        } else if (startupSettings.shouldShowUpgradeRequest(proStatus.isLicensed())) {
            startupSettings.setUpgradeRequestShown();
            UpgradeRequest.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onPrepareOptionsMenu to run again, so the upgrade item is hidden if the licence
        // changed while another screen was open.
        getSherlock().dispatchInvalidateOptionsMenu();

        // A comparison with the current output file decides the tab: any other file switches to
        // the player tab and is broadcast for selection, while the file being recorded goes to the
        // recorder tab. Either way the action and path are cleared, so a later resume with the
        // same intent does nothing.
        if (getIntent() != null &&
                getIntent().getAction() != null &&
                getIntent().getAction().equals("ACTION_LAUNCH_TO_PLAYBACK_PAGE_AND_PLAY_FILE")) {

            final File handleIntentFile = new File(getIntent().getStringExtra("EXTRA_FILE_PATH"));
            if (!handleIntentFile.equals(recordingSettings.getOutputFile())) {
                getSupportActionBar().setSelectedNavigationItem(1);
                getIntent().setAction(null);
                getIntent().putExtra("EXTRA_FILE_PATH", (String) null);
                Broadcasts.sendSelectFileInList(this, handleIntentFile);
            } else {
                // It is the current output file; go to the recorder view.
                getSupportActionBar().setSelectedNavigationItem(0);
                getIntent().setAction(null);
                getIntent().putExtra("EXTRA_FILE_PATH", (String) null);
            }
        }

        // This activity is MessageReporter's displayer only between onResume and onPause.
        MessageReporter.setDisplayer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MessageReporter.clearDisplayer();
    }

    @Override
    public void showMessage(CharSequence message, Runnable errorCallback) {
        // Any exception while showing the dialog is logged, and the message falls back to a long
        // Toast, which does not use errorCallback.
        try {
            GenericDialog.showErrorDialog(getSupportFragmentManager(), message, errorCallback);
        } catch (Exception e) {
            AppLog.log(e);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // setIntent makes the new intent the one onResume reads, since onResume follows
        // onNewIntent for a running activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("LAST_SELECTED_TAB", getSupportActionBar().getSelectedNavigationIndex());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportMenuInflater().inflate(MenuIds.recorder_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The upgrade item is hidden only for a licensed user; otherwise it stays as inflated.
        if (proStatus.isLicensed()) {
            menu.findItem(ViewIds.upgradeToPro).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;

        if (item.getItemId() == ViewIds.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            result = true;
        } else if (item.getItemId() == ViewIds.help) {
            startActivity(new Intent(this, HelpActivity.class));
            result = true;
        } else if (item.getItemId() == ViewIds.upgradeToPro) {
            // The upgrade item logs an analytics event before opening ProPitchActivity; unhandled
            // items go to the base class, which handles the home item.
            analytics.trackEvent(EncodedStrings.eventCategory, EncodedStrings.upgradeToProAction, EncodedStrings.eventLabel);
            startActivity(new Intent(this, ProPitchActivity.class));
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(eventReceiver);
    }
}
