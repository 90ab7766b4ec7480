/*
 * Lets the user pick what the noise gate does with quiet passages: nothing, silence them or drop
 * them. The first time DROP is chosen, a warning follows.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.brinevan.easyvoicerecorder.application.BaseApplication;

import unnamed.AppSettings;
import unnamed.ArrayResourceIds;
import unnamed.Broadcasts;
import unnamed.RecordingSettings;
import unnamed.ResourceIds;
import unnamed.SilenceMode;

/**
 * The dialog has no OK or Cancel buttons: tapping a choice stores it at once, and backing out
 * keeps the current mode.
 */
public class UpdateNoiseGateType extends SherlockDialogFragment {
    public static void showUpdateNoiseGateType(final FragmentManager fragmentManager) {
        new UpdateNoiseGateType().show(fragmentManager, "UpdateNoiseGateType");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getSherlockActivity();
        final RecordingSettings recordingSettings = ((BaseApplication) context.getApplicationContext()).getComponent().getRecordingSettings();
        // Both settings objects come from the same application component; AppSettings is only read
        // here, to decide whether to warn.
        final AppSettings appSettings = ((BaseApplication) context.getApplicationContext()).getComponent().getAppSettings();
        // The fragment manager is captured while the dialog is attached, because the click handler
        // dismisses this dialog before it shows the warning.
        final FragmentManager fragmentManager = getFragmentManager();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.noise_gate);
        // The checked row is the current mode's ordinal, so NoiseGatePreferenceEntries must list
        // its entries in SilenceMode declaration order; ordinal 2 checks the third row.
        builder.setSingleChoiceItems(ArrayResourceIds.NoiseGatePreferenceEntries, recordingSettings.getNoiseGateMode().ordinal(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reverse of the preselection above: the tapped row index selects the
                        // enum constant with that ordinal.
                        final SilenceMode mode = SilenceMode.values()[which];
                        recordingSettings.setNoiseGateMode(mode);
                        // The broadcast lets the recorder screen show the new mode without waiting
                        // for its own refresh.
                        Broadcasts.sendRefreshRecorderUi(context);
                        // A single-choice list with no buttons does not close by itself, so the
                        // dialog is dismissed after each choice.
                        dialog.dismiss();
                        // The warning is shown only if AppSettings says it has not been shown yet;
                        // this handler does not record that it was shown.
                        if (mode == SilenceMode.DROP && !appSettings.hasShownDropNoiseWarning()) {
                            DropSilenceWarning.showDropSilenceWarning(fragmentManager);
                        }
                    }
                });
        return builder.create();
    }
}
