/*
 * Lets the user choose, for each audio effect the device has (noise suppressor, automatic gain
 * control, acoustic echo canceller), whether recordings force it on, force it off or leave it as
 * the system has it. Effects the device lacks are not offered.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.util.Arrays;
import java.util.List;

import unnamed.ArrayResourceIds;
import unnamed.AudioEffectSupport;
import unnamed.FilterMode;
import unnamed.LayoutIds;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Spinners are filled from the current RecordingSettings when the dialog is built, and all three
 * modes are written back together only when OK is pressed.
 */
public class SetJellybeanFilters extends SherlockDialogFragment {
    /** The mode at each spinner position, in the order of FilterPreferenceEntries. */
    private static final List<FilterMode> MODES = Arrays.asList(
            FilterMode.FILTER_SYSTEM_DEFAULT, FilterMode.FILTER_ENABLED, FilterMode.FILTER_DISABLED);

    public static void showSetJellybeanFilters(final FragmentManager fragmentManager) {
        // No arguments are needed, since every value is read from the application's settings when
        // the dialog is created.
        new SetJellybeanFilters().show(fragmentManager, "SetJellybeanFilters");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        // The same RecordingSettings object is read here to preselect the spinners and written to
        // later in the OK callback.
        final RecordingSettings recordingSettings = ((BaseApplication) context.getApplicationContext()).getComponent().getRecordingSettings();
        final View view = LayoutInflater.from(context).inflate(LayoutIds.jb_filter_dialog_fragment, null);
        // Every effect gets a spinner even when its group is hidden; a hidden spinner keeps its
        // preselected mode, so OK writes back that effect's unchanged setting.
        final Spinner noise = spinner(view, ViewIds.noise_group, ViewIds.noise_spinner,
                AudioEffectSupport.isNoiseSuppressorAvailable(), recordingSettings.getNoiseSuppressionMode());
        final Spinner agc = spinner(view, ViewIds.agc_group, ViewIds.agc_spinner,
                AudioEffectSupport.isAutomaticGainControlAvailable(), recordingSettings.getAutomaticGainControlMode());
        final Spinner echo = spinner(view, ViewIds.acoustic_echo_cancel_group, ViewIds.acoustic_echo_cancel_spinner,
                AudioEffectSupport.isAcousticEchoCancelerAvailable(), recordingSettings.getEchoCancelerMode());

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.setJellybeanFilters);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The spinner position maps back through MODES; position 1, for example, stores
                // FILTER_ENABLED. This holds only while FilterPreferenceEntries lists its entries
                // in MODES order.
                recordingSettings.setNoiseSuppressionMode(MODES.get(noise.getSelectedItemPosition()));
                recordingSettings.setAutomaticGainControlMode(MODES.get(agc.getSelectedItemPosition()));
                recordingSettings.setEchoCancelerMode(MODES.get(echo.getSelectedItemPosition()));
            }
        });
        // Cancel stores nothing, so the settings stay as they were before the dialog opened.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    /** Shows the effect's group only when the device has the effect, preselecting its mode. */
    private static Spinner spinner(View view, int groupId, int spinnerId, boolean available, FilterMode mode) {
        // GONE, unlike INVISIBLE, also removes the group's space from the layout, so rows for
        // missing effects leave no gap.
        view.findViewById(groupId).setVisibility(available ? View.VISIBLE : View.GONE);
        final Spinner spinner = (Spinner) view.findViewById(spinnerId);
        // Each spinner gets its own adapter over the same three-entry array.
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                ArrayResourceIds.FilterPreferenceEntries, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // MODES.indexOf is the inverse of the lookup in the OK handler; FILTER_DISABLED, for
        // example, selects position 2.
        spinner.setSelection(MODES.indexOf(mode));
        return spinner;
    }
}
