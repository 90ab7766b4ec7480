/*
 * Recorder tab: record/pause and stop, the elapsed time, the file name, format and time left, the
 * live input level, and (licensed) the gain and noise-gate sliders. It binds RecorderService and
 * refreshes itself on the service's refresh broadcasts.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.brinevan.easyvoicerecorder.application.ApplicationComponent;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.service.ServiceConnector;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.SetJellybeanFilters;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.UpdateNoiseGateType;

import java.io.File;

import unnamed.AmplitudeReader;
import unnamed.ArrayResourceIds;
import unnamed.AudioEffectSupport;
import unnamed.DecibelFormatter;
import unnamed.ElapsedTimeDisplay;
import unnamed.FileUtils;
import unnamed.LayoutIds;
import unnamed.LicenseChecker;
import unnamed.MenuIds;
import unnamed.RecordingBuffer;
import unnamed.RecordingBufferListener;
import unnamed.RecordingInfo;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.SilenceMode;
import unnamed.ViewIds;

/**
 * The service connection is started in onStart and stopped in onStop. The refresh receiver is
 * registered in onResume and removed in onPause, so broadcasts only update a resumed fragment.
 * refreshUi rebuilds the whole screen from the bound RecorderService and RecordingSettings and can
 * run any number of times; with no service bound it shows the stopped state. Buffer changes arrive
 * through onBufferChanged, which redraws the level meter through the handler.
 */
public class RecorderFragment extends SherlockFragment implements RecordingBufferListener {
    /**
     * These four fields are package-private, so other classes in this package can read them.
     */
    RecordingSettings settings;
    TextView gainView;
    TextView thresholdView;
    ServiceConnector<RecorderService> recorderServiceConnection;

    private LicenseChecker licenseChecker;
    /**
     * Created along with the fragment and tied to the looper of the thread that built it;
     * levelTask runs on that thread.
     */
    private final Handler handler = new Handler();
    private View gainLayout, noiseLayout, recordButton, stopButton;
    private SeekBar gainSeekBar, noiseSeekBar;
    private TextView fileNameView, formatView, timeRemainingView, noiseGateView;
    private TextView recordText, resumeText, pauseText, stopText;
    private ProgressBar levelView;
    private ElapsedTimeDisplay timerDisplay;
    /**
     * Replaced each time refreshUi sees a new recording buffer, and null until the first buffer
     * appears, so levelTask does nothing before then.
     */
    private AmplitudeReader amplitudeReader;
    private RecordingBuffer levelBuffer;

    /**
     * Sets the level bar to the peak amplitude scaled by the bar's maximum: a peak of 0.5 with a
     * maximum of 100 gives progress 50. A NaN peak leaves the bar unchanged.
     */
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (amplitudeReader != null) {
                final float peak = amplitudeReader.getPeakAmplitude();
                if (!Float.isNaN(peak)) {
                    levelView.setProgress((int) (peak * levelView.getMax()));
                }
            }
        }
    };

    /**
     * The filter lets in two actions. The available-space broadcast only redraws the time
     * remaining, and any other action, the recorder UI refresh, redraws the whole screen.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BROADCAST_REFRESH_AVAILABLE_SPACE".equals(intent.getAction())) {
                refreshTimeRemaining();
            } else {
                refreshUi();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final ApplicationComponent component = ((BaseApplication) getSherlockActivity().getApplication()).getComponent();
        settings = component.getRecordingSettings();
        licenseChecker = component.getLicenseChecker();
        // The connector is built once per fragment and binds with the application context. Before
        // binding completes, getService is null and refreshUi shows the stopped state, so
        // onServiceConnected refreshes again once the service is available.
        recorderServiceConnection = new ServiceConnector<RecorderService>(RecorderService.class,
                getSherlockActivity().getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                refreshUi();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.recorder_fragment, container, false);
        fileNameView = (TextView) view.findViewById(ViewIds.recFile);
        formatView = (TextView) view.findViewById(ViewIds.audioFormat);
        timeRemainingView = (TextView) view.findViewById(ViewIds.timeRemaining);
        levelView = (ProgressBar) view.findViewById(ViewIds.vuMeterView);
        gainLayout = view.findViewById(ViewIds.gainLayout);
        gainSeekBar = (SeekBar) view.findViewById(ViewIds.gainSeekBar);
        gainView = (TextView) view.findViewById(ViewIds.currentGain);
        noiseLayout = view.findViewById(ViewIds.noiseLayout);
        noiseGateView = (TextView) view.findViewById(ViewIds.noiseGateTextView);
        noiseSeekBar = (SeekBar) view.findViewById(ViewIds.noiseSeekBar);
        thresholdView = (TextView) view.findViewById(ViewIds.currentNoise);
        recordButton = view.findViewById(ViewIds.buttonRecordPause);
        recordText = (TextView) view.findViewById(ViewIds.textViewRecord);
        resumeText = (TextView) view.findViewById(ViewIds.textViewResume);
        pauseText = (TextView) view.findViewById(ViewIds.textViewPause);
        stopButton = view.findViewById(ViewIds.buttonStop);
        stopText = (TextView) view.findViewById(ViewIds.textViewStop);
        // The timer text gets its elapsed time from a RecordingDurationProvider built on this
        // fragment; refreshUi starts, stops and resets it.
        timerDisplay = new ElapsedTimeDisplay(getSherlockActivity(), (TextView) view.findViewById(ViewIds.textViewTimer),
                new RecordingDurationProvider(this));

        gainSeekBar.setOnSeekBarChangeListener(new GainSeekBarListener(this));
        noiseSeekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));
        noiseGateView.setOnClickListener(new NoiseGateTypeClickListener(this));
        recordButton.setOnClickListener(new ToggleRecordingClickListener(this));
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding starts here and ends in onStop, so the service is only held while the fragment
        // is started.
        recorderServiceConnection.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        final IntentFilter filter = new IntentFilter("BROADCAST_REFRESH_RECORDER_UI");
        filter.addAction("BROADCAST_REFRESH_AVAILABLE_SPACE");
        getSherlockActivity().registerReceiver(refreshReceiver, filter);
        // Refreshing right after registering catches up on broadcasts that were missed while the
        // fragment was paused.
        refreshUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        getSherlockActivity().unregisterReceiver(refreshReceiver);
        // The timer is stopped while paused; refreshUi starts it again on resume if recording is
        // still under way.
        timerDisplay.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        recorderServiceConnection.stop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.recorder_fragment_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items are re-evaluated each time the menu is prepared: the audio effects item shows
        // only when the device has at least one effect, and the noise gate item only when the user
        // is licensed.
        menu.findItem(ViewIds.setJellybeanFiltersMenuItem).setVisible(AudioEffectSupport.isAnyEffectAvailable());
        menu.findItem(ViewIds.updateNoiseGateTypeMenuItem).setVisible(licenseChecker.isLicensed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.setJellybeanFiltersMenuItem) {
            SetJellybeanFilters.showSetJellybeanFilters(getFragmentManager());
            return true;
        }
        if (item.getItemId() == ViewIds.updateNoiseGateTypeMenuItem) {
            UpdateNoiseGateType.showUpdateNoiseGateType(getFragmentManager());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Starts, pauses or resumes, as the state and the format allow. */
    void toggleRecording() {
        // Nothing happens while the service is unbound.
        final RecorderService service = recorderServiceConnection.getService();
        if (service != null) {
            // While recording, a valid file is paused and otherwise stopped. For example, if the
            // service's isFileValid returns false, a tap stops the recording.
            if (service.getRecordingState() == RecordingStatus.RECORDING) {
                if (service.isFileValid()) {
                    service.pauseRecording();
                } else {
                    service.stopRecording();
                }
            } else if (service.getRecordingState() != RecordingStatus.WAITING_FOR_BLUETOOTH) {
                service.startRecording();
            }
            refreshUi();
        }
    }

    void stopRecording() {
        final RecorderService service = recorderServiceConnection.getService();
        // Does nothing while unbound or already stopped, so repeated taps on stop do not reach the
        // service again.
        if (service != null && service.getRecordingState() != RecordingStatus.STOPPED) {
            service.stopRecording();
            refreshUi();
        }
    }

    @Override
    public void onBufferChanged() {
        // Only posts levelTask, so the level bar is changed on the handler's thread and not on
        // whatever thread calls this method.
        handler.post(levelTask);
    }

    void refreshUi() {
        // There is no view before onCreateView or after it is destroyed, so broadcasts or service
        // callbacks arriving then are ignored.
        if (getView() == null) {
            return;
        }
        final RecorderService service = recorderServiceConnection.getService();
        final RecordingStatus state = service != null ? service.getRecordingState() : RecordingStatus.STOPPED;
        // With no service bound, the state counts as STOPPED and pausing counts as impossible.
        final boolean canPause = service != null && service.isFileValid();

        // While recording the output file is staged; once stopped, the service still knows the last one.
        File file = settings.getOutputFile();
        if (file == null && service != null) {
            file = service.getRecordingFile();
        }
        fileNameView.setText(file != null ? file.getName() : "");
        // At most one of the four labels shows: record when stopped, resume when paused, pause
        // when recording a pausable file, and stop when recording a file that cannot pause. While
        // waiting for Bluetooth, none of them shows.
        recordText.setVisibility(state == RecordingStatus.STOPPED ? View.VISIBLE : View.GONE);
        resumeText.setVisibility(state == RecordingStatus.PAUSED ? View.VISIBLE : View.GONE);
        pauseText.setVisibility(state == RecordingStatus.RECORDING && canPause ? View.VISIBLE : View.GONE);
        stopText.setVisibility(state == RecordingStatus.RECORDING && !canPause ? View.VISIBLE : View.GONE);
        stopButton.setEnabled(state != RecordingStatus.STOPPED);

        // The timer runs only while recording. Pausing stops it but keeps the elapsed time, and
        // only STOPPED resets it to zero.
        if (state == RecordingStatus.RECORDING) {
            timerDisplay.start();
        } else {
            timerDisplay.stop();
            if (state == RecordingStatus.STOPPED) {
                timerDisplay.reset();
            }
        }

        if (service != null) {
            formatView.setText(service.getRecordingInfo().getFormatDescription());
            final RecordingBuffer buffer = service.getRecordingStats();
            // A listener is added only when the service hands out a different buffer, so repeated
            // refreshes do not register this fragment twice on the same buffer.
            if (buffer != null && buffer != levelBuffer) {
                levelBuffer = buffer;
                amplitudeReader = new AmplitudeReader(buffer);
                buffer.addListener(this);
            }
        }
        // When stopped, the level bar is cleared, since no further buffer changes will come to
        // lower it.
        if (state == RecordingStatus.STOPPED) {
            levelView.setProgress(0);
        }
        refreshTimeRemaining();

        final boolean licensed = licenseChecker.isLicensed();
        // The gain and noise gate controls are shown only to licensed users; for others they are
        // hidden and their values are not updated.
        gainLayout.setVisibility(licensed ? View.VISIBLE : View.GONE);
        noiseLayout.setVisibility(licensed ? View.VISIBLE : View.GONE);
        if (licensed) {
            gainSeekBar.setProgress(settings.getGain());
            gainView.setText(DecibelFormatter.formatDb(DecibelFormatter.identity(settings.getGain())));
            final SilenceMode mode = settings.getNoiseGateMode();
            // The label is chosen by the mode's ordinal, so the NoiseGatePreferenceEntries array
            // must list its entries in SilenceMode's declaration order.
            noiseGateView.setText(getResources().getStringArray(ArrayResourceIds.NoiseGatePreferenceEntries)[mode.ordinal()]);
            // The threshold slider and its text are hidden while the noise gate mode is OFF.
            noiseSeekBar.setVisibility(mode != SilenceMode.OFF ? View.VISIBLE : View.GONE);
            thresholdView.setVisibility(mode != SilenceMode.OFF ? View.VISIBLE : View.GONE);
            noiseSeekBar.setProgress(settings.getNoiseGateLevel());
            thresholdView.setText(DecibelFormatter.formatDb(DecibelFormatter.toDb(settings.getNoiseGateLevel())));
        }
    }

    void refreshTimeRemaining() {
        final RecorderService service = recorderServiceConnection.getService();
        // Returns without change when the service is unbound or the views do not exist yet.
        // Otherwise the time is worked out from the free space of the storage directory.
        if (service != null && timeRemainingView != null) {
            final RecordingInfo info = service.getRecordingInfo();
            timeRemainingView.setText(info.getTimeRemainingDescription(FileUtils.freeSpace(settings.getStorageDirectory())));
        }
    }
}
