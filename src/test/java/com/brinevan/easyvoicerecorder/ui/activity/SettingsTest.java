/*
 * Checks the settings screens against recording behaviour with Robolectric. Without a licence,
 * pro-only entries are plain preferences that explain themselves and lead to the pitch. With
 * TestLicence.grant() called before the screen opens, they become real controls, and their values
 * change what the RecorderService returned by TestDevice.setUp() records next. The tests also
 * cover entries hidden on the test device and the bluetooth screen's switch, and they read results
 * through the component's RecordingSettings.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RecordingSettings;
import unnamed.ResourceIds;
import unnamed.TestLicence;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsTest {
    private Application app;
    private RecorderService service;
    private RecordingSettings settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = TestDevice.setUp();
        settings = ((BaseApplication) app).getComponent().getRecordingSettings();
    }

    private SettingsActivity settingsScreen() {
        return TestDevice.start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
    }

    /**
     * Preferences are looked up by the string value of a key resource, so callers pass the
     * resource id; null means the entry is not on the screen.
     */
    private static Preference find(SettingsActivity activity, int key) {
        return activity.findPreference(activity.getString(key));
    }

    @Test
    public void lockedScreenExplainsProOnlyEntriesAndLeadsToThePitch() {
        final SettingsActivity activity = settingsScreen();
        final Preference stereo = find(activity, ResourceIds.use_stereo_key);
        // While unlicensed, stereo is shown as a plain preference, not a checkbox.
        assertFalse(stereo instanceof CheckBoxPreference);
        activity.onPreferenceClick(stereo);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(ResourceIds.stereoLockedMessage),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(ProPitchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The encoder stays a ListPreference even without a licence.
        assertTrue(find(activity, ResourceIds.encoder_preference_key) instanceof ListPreference);
        assertEveryProOnlyEntryExplainsItself(activity, activity.getPreferenceScreen());
    }

    private void assertEveryProOnlyEntryExplainsItself(SettingsActivity activity, PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            final Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                assertEveryProOnlyEntryExplainsItself(activity, (PreferenceGroup) preference);
            } else if (app.getString(ResourceIds.onlyAvailableInProSuffix).equals(String.valueOf(preference.getSummary()))) {
                // The key is the failure message, so a failure names the entry whose click was not
                // handled.
                assertTrue(preference.getKey(), activity.onPreferenceClick(preference));
            }
        }
    }

    @Test
    public void aChangedEncoderOrSampleRateChangesTheNextRecording() {
        TestLicence.grant();
        final SettingsActivity activity = settingsScreen();
        // With the licence granted before the screen opens, stereo is a checkbox.
        assertTrue(find(activity, ResourceIds.use_stereo_key) instanceof CheckBoxPreference);

        final ListPreference encoder = (ListPreference) find(activity, ResourceIds.encoder_preference_key);
        encoder.setValue(app.getString(ResourceIds.amr_option_value));
        assertEquals(app.getString(ResourceIds.amr_option), encoder.getSummary().toString());
        service.startRecording();
        // AMR output goes to a ".3gp" file. Stopping between recordings lets the next start read
        // the changed settings.
        assertTrue(settings.getOutputFile().getName().endsWith(".3gp"));
        service.stopRecording();

        encoder.setValue(app.getString(ResourceIds.wave_option_value));
        ((ListPreference) find(activity, ResourceIds.wave_sample_rate_key)).setValue(app.getString(ResourceIds.wave_16000_value));
        service.startRecording();
        assertTrue(service.getRecordingInfo().getFormatDescription().contains("16000 Hz"));
        service.stopRecording();
    }

    @Test
    public void thePresenterHidesWhatTheDeviceLacks() {
        TestLicence.grant();
        final SettingsActivity activity = settingsScreen();
        // These three entries are left off the screen on the test device, while the watchdog entry
        // stays.
        assertNull(find(activity, ResourceIds.use_proximity_wake_lock_key));
        assertNull(find(activity, ResourceIds.input_preference_key));
        assertNull(find(activity, ResourceIds.jellybean_noise_suppression_key));
        assertTrue(find(activity, ResourceIds.use_watchdog_key) instanceof CheckBoxPreference);
    }

    @Test
    public void theBluetoothScreenSwitchesTheBluetoothMicrophone() {
        TestLicence.grant();
        // The sample rate is preset to the CD value so the switch below has something to change.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(ResourceIds.wave_sample_rate_key), app.getString(ResourceIds.wave_cd_value)).commit();
        final BluetoothConfigActivity activity = TestDevice.start(BluetoothConfigActivity.class, new Intent(app, BluetoothConfigActivity.class));
        final CompoundButton bluetoothSwitch = (CompoundButton) activity.getSupportActionBar().getCustomView();
        assertFalse(bluetoothSwitch.isChecked());
        bluetoothSwitch.setChecked(true);
        assertTrue(settings.isBluetoothRecordingEnabled());
        // Turning bluetooth on sets the sample rate to 8000, and the detailed summary names the
        // 8000 option.
        assertEquals(8000, settings.getSampleRate());
        assertTrue(((TextView) activity.findViewById(ViewIds.bluetoothDetailedSummary)).getText().toString()
                .contains(app.getString(ResourceIds.wave_8000)));
        bluetoothSwitch.setChecked(false);
        assertFalse(settings.isBluetoothRecordingEnabled());
    }
}
