/*
 * Bluetooth recording settings screen that serves as the view for a RecordingViewPresenter: the
 * activity builds the presenter from the application component and forwards lifecycle and
 * activity-result callbacks to it, and the presenter drives the UI back through the RecordingView
 * methods. initialize must run first, because it inflates the layout and creates the action-bar
 * switch that every other view method touches.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.brinevan.easyvoicerecorder.application.ApplicationComponent;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.ui.view.RecordingView;

import unnamed.DimenResourceIds;
import unnamed.LayoutIds;
import unnamed.OrientationController;
import unnamed.RecordingViewPresenter;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class BluetoothConfigActivity extends SherlockActivity implements RecordingView {
    /**
     * Package-visible; created in onCreate with this activity as both the context and the
     * RecordingView.
     */
    RecordingViewPresenter presenter;
    /**
     * Kept in a field so setBluetoothChecked can detach the listener and then reattach the same
     * instance.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private CompoundButton bluetoothSwitch;
    private TextView detailedSummary;
    private Button turnOnButton;
    private Button settingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationComponent applicationComponent = ((BaseApplication) getApplication()).getComponent();
        presenter = new RecordingViewPresenter(this,
                this,
                applicationComponent.getLicenseChecker(),
                applicationComponent.getRecordingSettings(),
                applicationComponent.getAdViewProvider().createSessionHandler(this),
                new OrientationController(this));
        presenter.onResume();
    }
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stopSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded without calling super, so only the presenter decides how results are handled.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initialize() {
        // Order matters: the layout must be set before bindViews looks views up, and the switch
        // must exist before the action bar and listeners use it.
        setContentView(LayoutIds.bluetooth_settings);
        bindViews();
        setupActionBar();
        setupListeners();
    }

    private void bindViews() {
        // Switch needs API 14 (Ice Cream Sandwich), so older devices get a ToggleButton; both fit
        // the CompoundButton field, and the rest of the class never checks the version. The switch
        // is created in code, not found in the layout, because it lives in the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            bluetoothSwitch = new Switch(this);
        } else {
            bluetoothSwitch = new ToggleButton(this);
        }

        detailedSummary = (TextView) findViewById(ViewIds.bluetoothDetailedSummary);
        turnOnButton = (Button) findViewById(ViewIds.turnOnBluetooth);
        settingsButton = (Button) findViewById(ViewIds.bluetoothSettings);
    }

    private void setupActionBar() {
        // Right padding keeps the switch off the action bar's edge; Gravity.RIGHT places the
        // custom view at the right end, and it only appears once showing custom views is enabled.
        bluetoothSwitch.setPadding(0, 0, getResources().getDimensionPixelSize(DimenResourceIds.masterSwitchRightPadding), 0);
        getSupportActionBar().setCustomView(bluetoothSwitch, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    private void setupListeners() {
        checkedChangeListener = new BluetoothSwitchListener(this);
        bluetoothSwitch.setOnCheckedChangeListener(checkedChangeListener);
        turnOnButton.setOnClickListener(new TurnOnBluetoothListener(this));
        settingsButton.setOnClickListener(new BluetoothSettingsListener(this));
    }

    @Override
    public void hideTurnOnButton() {
        turnOnButton.setVisibility(View.GONE);
    }

    @Override
    public void hideSettingsButton() {
        settingsButton.setVisibility(View.GONE);
    }

    @Override
    public void setBluetoothChecked(final boolean checked) {
        // Detaching the listener stops a state change pushed by the presenter from firing
        // BluetoothSwitchListener as if the user had toggled it; reattaching assumes
        // setupListeners has already stored checkedChangeListener.
        bluetoothSwitch.setOnCheckedChangeListener(null);
        bluetoothSwitch.setChecked(checked);
        bluetoothSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void updateDetailedSummary() {
        // Fills the summary's format argument with the wave_8000 string.
        detailedSummary.setText(getResources().getString(ResourceIds.bluetoothDetailedSummary,
                getString(ResourceIds.wave_8000)));
    }

    @Override
    public void showTurnOnButton() {
        turnOnButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSettingsButton() {
        settingsButton.setVisibility(View.VISIBLE);
    }
}
