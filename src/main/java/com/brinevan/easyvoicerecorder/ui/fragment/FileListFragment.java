/*
 * Shows the recordings folder as a browsable list and plays recordings through the bound playback
 * service. When isUsingExternalPlayer() reports true, it hands files to FileIntents.openFile
 * instead. onCreateView wires it together: it takes the settings objects from the application
 * component, binds the recorder and playback services through ServiceConnector, and registers a
 * broadcast receiver. It also builds the FileListAdapter and PlaybackProgressController and
 * attaches the button listeners. The adapter reloads asynchronously and reports back through
 * onLoadComplete, which finishes any pending selection and re-syncs the highlight with the
 * service's current file. Multi-selection drives an action mode whose menu depends on what is
 * checked and writable. onDestroyView undoes each registration.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.service.PlaybackState;
import com.brinevan.easyvoicerecorder.service.PlaybackStateListener;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.service.ServiceConnector;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.CannotExternallyPlayInternalFiles;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.MoveOrCopyFolderSelector;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.PlaybackFirstTime;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.Seek;
import com.brinevan.easyvoicerecorder.ui.fragment.dialog.SetAsRingtone;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.CardManager;
import unnamed.ColorResourceIds;
import unnamed.DrawableIds;
import unnamed.EncoderFactory;
import unnamed.FileEntry;
import unnamed.FileIntents;
import unnamed.FileItem;
import unnamed.FileListAdapter;
import unnamed.FileOperations;
import unnamed.FileUtils;
import unnamed.FolderItem;
import unnamed.LayoutIds;
import unnamed.LicenseChecker;
import unnamed.LoadCallback;
import unnamed.AppLog;
import unnamed.MediaFiles;
import unnamed.MenuIds;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.NavigationItem;
import unnamed.PlaybackProgressController;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.ResourceIds;
import unnamed.SelectionListener;
import unnamed.StickyFileDatabase;
import unnamed.ViewIds;

/**
 * Acts as three callbacks at once. It is the ActionMode.Callback for the selection menu, the
 * SelectionListener told when the checked count changes, and the LoadCallback told when an adapter
 * reload completes.
 */
public class FileListFragment extends SherlockListFragment implements ActionMode.Callback,
        SelectionListener, LoadCallback {
    // File to select once the list has finished loading.
    private File pendingSelectedFile;
    /**
     * Holds the running selection action mode, or null when none is shown. updateActionMode
     * creates it at most once, and onDestroyActionMode clears it.
     */
    private ActionMode actionMode;
    /**
     * This field and the other package-private fields below are reachable from other classes in
     * this package, unlike the private ones.
     */
    FileListAdapter fileListAdapter;
    PlaybackProgressController playbackControls;
    PlaybackState playbackState;
    private CardManager adController;
    TextView playbackTimerView;
    private TextView totalTimeView;
    private TextView currentFolderView;
    private TextView privateFolderWarningView;
    private int defaultFolderTextColor;
    private View playerControlsArea;
    private ImageButton loopButton;
    private ImageButton rewindButton;
    private ImageButton fastForwardButton;
    private ImageButton playStopButton;
    private ServiceConnector recorderServiceConnection;
    /**
     * Changed only by setPlayStopState. It is true exactly when the play/stop button shows the
     * pause image.
     */
    boolean playing = false;
    ServiceConnector<PlaybackService> playbackServiceConnection;
    private LicenseChecker appSettings;
    AppSettings userSettings;
    RecordingSettings storageSettings;
    private StickyFileDatabase pinManager;
    private FileOperations pinnedFileStore;
    /**
     * The service gets this listener in onResume through sendCurrentState and drops it in
     * onDestroyView. onCreateView also calls it directly to put the UI into the stopped state.
     */
    final PlaybackStateListener playbackListener = new PlayerStateListener(this);
    // Used to refresh the file list when it updates.
    private final BroadcastReceiver refreshReceiver = new FileListBroadcastReceiver(
            this);

    /**
     * The total duration is in milliseconds, and 3600000 is 60 × 60 × 1000. For example, a 59:59
     * recording (3599000 ms) gives false, while a 1:00:00 recording gives true. The Seek dialog
     * receives this flag along with the timer text.
     */
    final boolean isOverOneHour() {
        return playbackControls.getTotalDuration() >= 3600000L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All four settings objects come from the application component. They must be assigned
        // before anything below reads appSettings, userSettings or storageSettings.
        appSettings = ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getLicenseChecker();
        userSettings = ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getAppSettings();
        storageSettings = ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getRecordingSettings();
        pinnedFileStore = ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getFileOperations();
        pinManager = StickyFileDatabase.getInstance(getSherlockActivity());
        // Bind to the recorder service.
        recorderServiceConnection = new ServiceConnector(RecorderService.class,
                getSherlockActivity());
        // Binding is asynchronous, so getService() may still return null afterwards. That is why
        // every later use of either connection checks it first.
        recorderServiceConnection.start();
        // Bind to the playback service.
        playbackServiceConnection = new ServiceConnector<PlaybackService>(
                PlaybackService.class, getSherlockActivity(), new PlaybackServiceListener(this));
        playbackServiceConnection.start();
        // Register a refresh receiver.
        IntentFilter filter = new IntentFilter();
        // The custom actions and the two media actions all go to refreshReceiver. The receiver is
        // registered once per view here and unregistered in onDestroyView, so the two calls must
        // stay paired.
        filter.addAction("BROADCAST_FILE_LIST_NEEDS_REFRESH");
        filter.addAction("BROADCAST_UPDATE_PLAYER_CONTROLS");
        filter.addAction("STICKY_BROADCAST_SELECT_FILE_IN_LIST");
        filter.addAction("BROADCAST_PLAYBACK_MESSAGE_SEEN");
        filter.addAction("BROADCAST_CHANGE_CURRENT_FOLDER");
        filter.addAction("BROADCAST_PLAYBACK_FILE");
        filter.addAction("BROADCAST_SEEK_PLAYER");
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        getSherlockActivity().registerReceiver(refreshReceiver, filter);
        View v = inflater.inflate(LayoutIds.file_list_fragment, container, false);
        // The adapter receives the list view, this fragment as its callback, and both settings
        // objects.
        fileListAdapter = new FileListAdapter(getSherlockActivity(), (ListView) v
                .findViewById(android.R.id.list), this, userSettings, storageSettings);
        setListAdapter(fileListAdapter);
        // Long clicks go to FileLongClickListener as well as being registered for a context menu.
        registerForContextMenu(v.findViewById(android.R.id.list));
        ((ListView) v.findViewById(android.R.id.list))
                .setOnItemLongClickListener(new FileLongClickListener(this));
        // Ads.
        ViewGroup adContainer = (ViewGroup) v.findViewById(ViewIds.adContainer);
        // adController stays null when ads are not shown. updateAdVisibility, onResume and
        // onDestroyView all null-check it for that reason.
        if (userSettings.shouldShowAds(appSettings.isLicensed())) {
            adController = ((BaseApplication) getSherlockActivity().getApplication()).getComponent().getBannerAdFactory()
                    .createBannerAd(getSherlockActivity(), adContainer);
            updateAdVisibility();
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Current folder path.
        currentFolderView = (TextView) v.findViewById(ViewIds.currentFolder);
        // Captures the layout's default text color before anything recolors the view, so
        // updateCurrentFolderDisplay can restore it.
        defaultFolderTextColor = currentFolderView.getTextColors().getDefaultColor();
        // privateFolderWarningView is looked up only when licensed. When it stays null,
        // updateCurrentFolderDisplay does nothing.
        if (appSettings.isLicensed()) {
            currentFolderView.setVisibility(View.VISIBLE);
            currentFolderView.setOnClickListener(new ChangeFolderClickListener(this));
            privateFolderWarningView = (TextView) v
                    .findViewById(ViewIds.privateFolderWarning);
        }
        updateCurrentFolderDisplay();
        // Player controls.
        playerControlsArea = v.findViewById(ViewIds.playerControlsArea);
        playbackTimerView = (TextView) v.findViewById(ViewIds.textViewPlaybackTimer);
        totalTimeView = (TextView) v.findViewById(ViewIds.textViewPlaybackTotalTime);
        SeekBar playbackProgressView = (SeekBar) v.findViewById(ViewIds.playSeekBar);
        // The progress controller shares the playback service connection with this fragment, so
        // the seek bar and timers reflect the same service.
        playbackControls = new PlaybackProgressController(playbackProgressView,
                playbackTimerView, totalTimeView, playbackServiceConnection);
        // State is restored only on recreation, and only after both the controller and the adapter
        // exist.
        if (savedInstanceState != null) {
            playbackControls.restoreState(savedInstanceState);
            fileListAdapter.restoreState(savedInstanceState);
        }
        // When unlicensed, tapping the timer does nothing because no listener is attached.
        if (appSettings.isLicensed()) {
            playbackTimerView.setOnClickListener(new SeekDialogClickListener(this));
        }
        loopButton = (ImageButton) v.findViewById(ViewIds.buttonLoop);
        rewindButton = (ImageButton) v.findViewById(ViewIds.rewind);
        fastForwardButton = (ImageButton) v.findViewById(ViewIds.fastforward);
        // The loop button gets a listener only when licensed. updatePlayerControls likewise makes
        // it visible only in that case.
        if (appSettings.isLicensed()) {
            loopButton.setOnClickListener(new LoopToggleClickListener(this));
        }
        playStopButton = (ImageButton) v.findViewById(ViewIds.buttonPlayStop);
        rewindButton.setOnClickListener(new RewindClickListener(this));
        fastForwardButton.setOnClickListener(new ForwardClickListener(this));
        playStopButton.setOnClickListener(new ControlsToggleClickListener(this));
        // Forces the stopped-state UI before the service has reported any state of its own.
        playbackListener.onPlaybackStateChanged(PlaybackState.STOPPED, false, false);
        updatePlayerControls();
        return v;
    }

    /**
     * Applies three color rules. An unwritable folder gets cannotWrite whether or not it holds
     * .nomedia. A writable folder with .nomedia gets hiddenFromMediaScan. Otherwise the captured
     * default color is used.
     */
    private void updateCurrentFolderDisplay() {
        if (appSettings.isLicensed() && currentFolderView != null && privateFolderWarningView != null) {
            File current = storageSettings.getStorageDirectory();
            File noMediaFile = new File(current, ".nomedia");
            boolean isHiddenFromMediaScan = noMediaFile.exists();
            currentFolderView.setText(current.getAbsolutePath());
            if (current.canWrite()) {
                if (isHiddenFromMediaScan) {
                    currentFolderView.setTextColor(getResources().getColor(ColorResourceIds.hiddenFromMediaScan));
                } else {
                    currentFolderView.setTextColor(defaultFolderTextColor);
                }
            } else {
                currentFolderView.setTextColor(getResources().getColor(ColorResourceIds.cannotWrite));
            }
            // Reached from onLoadComplete and the .nomedia toggle, so the activity may be gone.
            // The warning shows only for a writable folder inside app data.
            if (getSherlockActivity() != null) {
                if (current.canWrite() && FileUtils.isInAppData(getSherlockActivity(), current)) {
                    privateFolderWarningView.setVisibility(View.VISIBLE);
                } else {
                    privateFolderWarningView.setVisibility(View.GONE);
                }
            }
            if (getSherlockActivity() != null) {
                // Invalidating the menu lets onPrepareOptionsMenu relabel the .nomedia item and
                // re-check folder writability.
                getSherlockActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Passing true shows the pause image with the stop description. Passing false shows the play
     * image. The `playing` field is kept in step either way.
     */
    void setPlayStopState(boolean toStop) {
        if (toStop) {
            playStopButton.setImageResource(DrawableIds.btn_pause);
            playStopButton.setContentDescription(getString(ResourceIds.stopPlayback));
            playing = true;
        } else {
            playStopButton.setImageResource(DrawableIds.btn_pl_play);
            playStopButton.setContentDescription(getString(ResourceIds.play));
            playing = false;
        }
    }

    /**
     * While looping, the icon is tinted by multiplying it with the holo color, and passing null
     * removes the tint. postInvalidateDelayed(100) schedules a redraw 100 ms later.
     */
    void setLoopingState(boolean isLooping) {
        if (loopButton != null) {
            if (isLooping) {
                loopButton.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorResourceIds.androidHoloColor), PorterDuff.Mode.MULTIPLY));
                loopButton.setContentDescription(getResources().getString(ResourceIds.stopLooping));
            } else {
                loopButton.setColorFilter(null);
                loopButton.setContentDescription(getResources().getString(ResourceIds.startLooping));
            }
            loopButton.postInvalidateDelayed(100);
        }
    }

    // Return true if the file can be navigated to.
    boolean navigateToFile(File f) {
        if (fileListAdapter != null) {
            if (f.exists()) {
                File parentDir = f.getParentFile();
                fileListAdapter.navigateTo(parentDir, this);
                pendingSelectedFile = f;
                return true;
            } else {
                MessageReporter.showMessage(getSherlockActivity(), MessageType.TOAST,
                        getString(ResourceIds.fileNotFound));
            }
        }
        return false;
    }

    final void refreshFileList() {
        if (fileListAdapter != null) {
            // The reload completes asynchronously and ends in onLoadComplete.
            fileListAdapter.reload(this);
        }
    }

    // Select the item that is currently playing. Do nothing if there is none.
    final void syncWithPlayingFile() {
        // Highlights whatever file the service holds, even when it is paused. The progress
        // controls are reset only while the service reports playing.
        try {
            if (playbackServiceConnection != null
                    && playbackServiceConnection.getService() != null) {
                File currentPlayingFile = playbackServiceConnection
                        .getService().getCurrentFile();
                if (currentPlayingFile != null) {
                    fileListAdapter.highlightFile(currentPlayingFile,
                            false);
                    if (playbackServiceConnection.getService()
                            .isPlaying()) {
                        playbackControls.reset();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * stop() on the service and stopUpdates() on the controller together freeze both playback and
     * the progress display.
     */
    final void stopPlayback() {
        //noinspection StatementWithEmptyBody
        if (storageSettings.isUsingExternalPlayer()) {
            // There is no possible way to pause playback if we launched the user's
            // favorite audio player to do it.
        } else {
            if (playbackServiceConnection.getService() != null) {
                playbackServiceConnection.getService().stop();
            }
            playbackControls.stopUpdates();
        }
    }

    final void playHighlightedFile() {
        // Moves the highlight by an offset of 0 before reading it. After finishPendingSelection
        // has highlighted a file, this plays that same file. If nothing is highlighted, nothing
        // plays.
        fileListAdapter.moveHighlight(0, false);
        File fileToPlay = fileListAdapter.getHighlightedFile();
        if (fileToPlay != null) {
            playFile(fileToPlay);
        }
    }

    final void toggleLooping() {
        if (playbackServiceConnection != null
                && playbackServiceConnection.getService() != null) {
            // toggleLooping() flips looping and returns the new flag, which the button shows.
            setLoopingState(playbackServiceConnection.getService()
                    .toggleLooping());
        }
    }

    private void updatePlayerControls() {
        if (playerControlsArea != null) {
            // The in-app controls are hidden when playback goes through FileIntents.openFile,
            // since the service does not play in that mode.
            if (storageSettings.isUsingExternalPlayer()) {
                playerControlsArea.setVisibility(View.GONE);
            } else {
                // The position resets only when the area goes from hidden to visible. Already
                // visible controls keep their progress.
                if (playerControlsArea.getVisibility() != View.VISIBLE) {
                    playbackControls.resetPosition();
                }
                playerControlsArea.setVisibility(View.VISIBLE);
            }
        }
        // This never hides the loop button. It only reveals it for licensed users.
        if (appSettings.isLicensed()) {
            loopButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has two paths. The external path cannot open files in app data and shows a dialog instead.
     * It also shows PlaybackFirstTime until hasShownPlaybackMessage() is true. The service path
     * resumes or restarts playback. If the service is not yet connected, nothing plays, but the
     * highlight below still moves.
     */
    private void playFile(File fileToPlay) {
        if (storageSettings.isUsingExternalPlayer()) {
            if (FileUtils.isInAppData(getSherlockActivity(), fileToPlay)) {
                CannotExternallyPlayInternalFiles.showCannotPlayDialog(
                        getFragmentManager(), fileToPlay);
            } else {
                if (userSettings.hasShownPlaybackMessage()) {
                    FileIntents.openFile(getSherlockActivity(), fileToPlay, storageSettings);
                } else {
                    PlaybackFirstTime.show(getFragmentManager(), fileToPlay);
                }
            }
        } else {
            if (playbackServiceConnection.getService() != null) {
                // Pause the UI if applicable.
                if (playbackControls.isPlaying()) {
                    playbackControls.stopUpdates();
                }
                // Only start playback from the beginning if we've reached the end.
                if (playbackControls.getProgressFraction() >= 100) {
                    playbackControls.resetPosition();
                }
                File currentPlayingFile = playbackServiceConnection
                        .getService().getCurrentFile();
                // Files are compared by absolute path. The same file resumes at the controller's
                // current fraction, so pausing at 40 and tapping again continues from 40. A
                // different file starts at 0.
                if (currentPlayingFile != null
                        && currentPlayingFile.getAbsolutePath().equals(
                        fileToPlay.getAbsolutePath())) {
                    playbackServiceConnection
                            .getService().play(fileToPlay,
                            playbackControls.getProgressFraction());
                } else {
                    playbackServiceConnection.getService()
                            .play(fileToPlay, 0);
                }
                playbackControls.reset();
            }
        }
        // Runs on every path, so the tapped file is highlighted even when playback went external
        // or failed to start.
        fileListAdapter.highlightFile(fileToPlay,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tell the service that we've just added a listener.
        if (playbackServiceConnection != null
                && playbackServiceConnection.getService() != null) {
            playbackServiceConnection.getService()
                    .sendCurrentState(playbackListener);
        }
        refreshFileList();
        refreshPlayerControls();
        if (adController != null) {
            adController.onResume();
        }
    }

    /**
     * If the UI believes it is playing but the service is missing or not playing, the position is
     * reset so stale progress is not left on screen.
     */
    final void refreshPlayerControls() {
        if (playbackControls != null) {
            updatePlayerControls();

            if (playbackControls.isPlaying()
                    && (playbackServiceConnection == null
                    || playbackServiceConnection.getService() == null
                    || !playbackServiceConnection
                    .getService().isPlaying())) {
                playbackControls.resetPosition();
            }
        }
    }

    @Override
    public void onLoadComplete() {
        // The order matters. Menu first, then the pending selection (which may start playback),
        // then the highlight sync against the now-playing file, then the folder display.
        if (getSherlockActivity() != null) {
            if (getSherlockActivity() != null) {
                getSherlockActivity().invalidateOptionsMenu();
            }
            finishPendingSelection();
            syncWithPlayingFile();
            updateCurrentFolderDisplay();
        }
    }

    /**
     * The pending file is kept until the service is connected, the reloaded list contains it, and
     * a highlight exists. Only then is it played and cleared. Otherwise the next load tries again.
     */
    final void finishPendingSelection() {
        if (pendingSelectedFile != null) {
            if (playbackServiceConnection != null
                    && playbackServiceConnection.getService() != null) {
                if (fileListAdapter.containsFile(pendingSelectedFile)) {
                    fileListAdapter.highlightFile(pendingSelectedFile,
                            true);
                    if (fileListAdapter
                            .hasHighlightedItem()) {
                        // Play the selected file.
                        playHighlightedFile();
                        pendingSelectedFile = null;
                    }
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.file_list_fragment_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Every optional item starts hidden and is shown only when its conditions hold.
        // storageSettings is null until onCreateView runs. Once it is set, appSettings is set too.
        super.onPrepareOptionsMenu(menu);
        MenuItem seek = menu.findItem(ViewIds.seek);
        MenuItem noMedia = menu.findItem(ViewIds.toggleNoMedia);
        MenuItem createFolder = menu.findItem(ViewIds.createFolder);
        seek.setVisible(false);
        noMedia.setVisible(false);
        createFolder.setVisible(false);
        if (storageSettings != null) {
            // Seek needs a license, in-app playback, and a highlighted file.
            if (appSettings.isLicensed() && !storageSettings.isUsingExternalPlayer() && fileListAdapter.getHighlightedFile() != null) {
                seek.setVisible(true);
            }
            // The folder items apply only to a writable storage directory. Create-folder also
            // needs a license and isShowingFolders() to report true.
            if (storageSettings.getStorageDirectory().canWrite()) {
                if (appSettings.isLicensed() && storageSettings.isShowingFolders()) {
                    createFolder.setVisible(true);
                }
                noMedia.setVisible(true);
                File currentDir = storageSettings.getStorageDirectory();
                // If .nomedia is present, the item offers to include the folder in scanning.
                // Otherwise it offers to exclude it.
                if (new File(currentDir, ".nomedia").exists()) {
                    noMedia.setIcon(DrawableIds.ic_menu_mark);
                    noMedia.setTitle(ResourceIds.includeInScan);
                } else {
                    noMedia.setIcon(DrawableIds.ic_menu_close_clear_cancel);
                    noMedia.setTitle(ResourceIds.excludeFromScan);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        if (menuItem.getItemId() == ViewIds.seek) {
            // The Seek dialog starts from the current timer text, and its time format depends on
            // isOverOneHour.
            Seek.show(getFragmentManager(),
                    playbackTimerView.getText().toString(), isOverOneHour());
        } else if (menuItem.getItemId() == ViewIds.toggleNoMedia) {
            toggleNoMediaFile(storageSettings.getStorageDirectory());
        } else if (menuItem.getItemId() == ViewIds.createFolder) {
            createNewFolder();
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    /**
     * Creates .nomedia when it is absent and deletes it when present. Each success refreshes the
     * folder display, which also invalidates the menu. Failures show a callback-type message.
     */
    private void toggleNoMediaFile(File currentStorageDirectory) {
        File noMediaFile = new File(currentStorageDirectory,
                ".nomedia");
        if (!noMediaFile.exists()) {
            try {
                noMediaFile.createNewFile();
                updateCurrentFolderDisplay();
            } catch (IOException e) {
                MessageReporter.showMessage(getSherlockActivity(), MessageType.CALLBACK, getString(ResourceIds.couldNotCreateNoMediaFile));
            }
        } else {
            if (noMediaFile.delete()) {
                AppLog.info("Deleted " + noMediaFile);
                updateCurrentFolderDisplay();
            } else {
                MessageReporter.showMessage(getSherlockActivity(), MessageType.CALLBACK, getString(ResourceIds.couldNotDeleteNoMediaFile));
            }
        }
    }

    /**
     * Picks the first unused name. On the first pass, i is 1 and the bare template is tried. The
     * next tries are template + " 1", then template + " 2", and so on. The loop stops at the first
     * name that does not exist in the storage directory.
     */
    private void createNewFolder() {
        File currentStorageDirectory = storageSettings.getStorageDirectory();

        String template = getString(ResourceIds.newFolderTemplate);
        int i = 1;
        File newFolder;
        do {
            String name = template;
            if (i > 1) {
                name = name.concat(" ").concat(String.valueOf(i - 1));
            }
            newFolder = new File(currentStorageDirectory, name);
            i++;
        } while (newFolder.exists());

        // mkdir makes a single level, since the parent is the existing storage directory. On
        // failure a message is shown and the list is not reloaded.
        if (newFolder.mkdir()) {
            MessageReporter.showMessage(getSherlockActivity(), MessageType.TOAST, String
                    .format(getString(ResourceIds.createdFolder), newFolder.getName()));
            refreshFileList();
        } else {
            MessageReporter.showMessage(getSherlockActivity(), MessageType.CALLBACK, getString(ResourceIds.couldNotCreateNewFolder));
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Items are dispatched by kind: FileItem plays or stops, FolderItem navigates into the
        // folder, and NavigationItem navigates by its flags.
        FileEntry fileItem = ((FileEntry) fileListAdapter.getItem(position));
        if (fileItem instanceof FileItem) {
            File currentFile = null;
            if (playbackServiceConnection.getService() != null) {
                currentFile = playbackServiceConnection.getService().getCurrentFile();
            }
            // Stops only when the tapped file equals the service's current file and the last
            // reported state is PLAYING. Any other tap, including a tap on the current but paused
            // file, goes to playFile.
            if (playbackState != null && currentFile != null && ((FileItem) fileItem).file.equals(currentFile) && playbackState == PlaybackState.PLAYING) {
                stopPlayback();
            } else {
                playFile(((FileItem) fileItem).file);
            }
        } else if (fileItem instanceof FolderItem) {
            fileListAdapter.navigateTo(((FolderItem) fileItem).file,
                    this);
        } else if (fileItem instanceof NavigationItem) {
            // The flags are checked in a fixed order: up, then the app's private files dir, then
            // the recordings folder, then an external card path. The first flag that is set wins.
            if (((NavigationItem) fileItem).isUp) {
                fileListAdapter.navigateUp(this);
            } else if (getSherlockActivity() != null && ((NavigationItem) fileItem).gotoPrivate) {
                fileListAdapter.navigateTo(getSherlockActivity()
                        .getFilesDir(), this);
            } else if (((NavigationItem) fileItem).gotoDefault) {
                fileListAdapter.navigateTo(userSettings.getRecordingsFolder(), this);
            } else if (((NavigationItem) fileItem).externalSdCard) {
                fileListAdapter.navigateTo(((NavigationItem) fileItem).file,
                        this);
            }
        }
    }

    // File list adapter callbacks.

    @Override
    public void onSelectionChanged(int selectionCount) {
        updateActionMode(selectionCount);
    }

    /**
     * A positive count starts the mode once and afterwards invalidates it so onPrepareActionMode
     * re-runs. Zero finishes the mode, which leads to onDestroyActionMode clearing the field.
     * Nothing happens while detached.
     */
    private void updateActionMode(int selectionCount) {
        if (getSherlockActivity() != null) {
            if (selectionCount > 0) {
                if (actionMode == null) {
                    actionMode = getSherlockActivity()
                            .startActionMode(this);
                } else {
                    // Force reloading the menu.
                    actionMode.invalidate();
                }
            } else {
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        }
    }

    // Action mode callbacks.

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(MenuIds.file_list_context_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The title carries the checked count through the `selected` format string.
        mode.setTitle(getString(ResourceIds.selected, fileListAdapter
                .getCheckedCount()));
        MenuItem resume = menu.findItem(ViewIds.resume);
        MenuItem share = menu.findItem(ViewIds.share);
        MenuItem setAsRingtone = menu.findItem(ViewIds.setAsRingtone);
        MenuItem move = menu.findItem(ViewIds.move);
        MenuItem copy = menu.findItem(ViewIds.copy);
        MenuItem rename = menu.findItem(ViewIds.rename);
        MenuItem delete = menu.findItem(ViewIds.delete);
        MenuItem noMedia = menu.findItem(ViewIds.toggleNoMedia);
        MenuItem pin = menu.findItem(ViewIds.togglePin);

        // Every item starts hidden, and the selection cases below reveal only what applies.
        resume.setVisible(false);
        share.setVisible(false);
        setAsRingtone.setVisible(false);
        move.setVisible(false);
        copy.setVisible(false);
        rename.setVisible(false);
        delete.setVisible(false);
        noMedia.setVisible(false);
        pin.setVisible(false);

        // Select all.
        menu.findItem(ViewIds.selectAll).setVisible(
                fileListAdapter.getCheckedCount() != fileListAdapter.getSelectableCount());

        List<File> selectedFiles = fileListAdapter.getCheckedFiles();
        List<File> selectedFolders = fileListAdapter.getCheckedFolders();
        int fileCount = selectedFiles.size();
        int folderCount = selectedFolders.size();
        // At most one of these three flags is true. With an empty selection all three are false
        // and only select-all can show.
        boolean foldersOnly = fileCount == 0 && folderCount > 0;
        boolean both = fileCount > 0 && folderCount > 0;
        boolean filesOnly = fileCount > 0 && folderCount == 0;

        // Start out with file altering options first
        if (filesOnly) {
            // canRead and canWrite each mean that at least one selected file qualifies, not that
            // all of them do.
            boolean canRead = false;
            for (File f : selectedFiles) {
                if (f.canRead()) {
                    canRead = true;
                    break;
                }
            }

            boolean canWrite = false;
            for (File f : selectedFiles) {
                if (f.canWrite()) {
                    canWrite = true;
                    break;
                }
            }

            // Share needs isWritableInternal to accept the storage directory and at least one
            // readable file. One file gets a single-file intent, and several get a multi-file
            // intent.
            if (MediaFiles.isWritableInternal(getSherlockActivity(), storageSettings.getStorageDirectory()) && canRead) {
                share.setVisible(true);
                ShareActionProvider shareActionProvider = (ShareActionProvider) share.getActionProvider();
                // If the inflated item has no provider, one is created here so setShareIntent
                // below has a target.
                if (shareActionProvider == null) {
                    AppLog.warn("getActionProvider returned null! Going to try to instantiate one.");
                    shareActionProvider = new ShareActionProvider(getSherlockActivity());
                    share.setActionProvider(shareActionProvider);
                }
                if (fileCount == 1) {
                    shareActionProvider.setShareIntent(
                            FileIntents.createShareFileIntent(getSherlockActivity(), selectedFiles.get(0), storageSettings));
                } else {
                    shareActionProvider.setShareIntent(
                            FileIntents.createShareFilesIntent(getSherlockActivity(), selectedFiles, storageSettings));
                }
            }

            // These items apply to a single file only. Rename needs it writable. Resume
            // additionally needs a license, a connected recorder in the STOPPED state, and an
            // encoding that EncoderFactory supports.
            if (fileCount == 1) {
                if (MediaFiles.isWritableInternal(getSherlockActivity(), storageSettings.getStorageDirectory()) && selectedFiles.get(0).canRead()) {
                    setAsRingtone.setVisible(true);
                }
                if (selectedFiles.get(0).canWrite()) {
                    rename.setVisible(true);
                    if (appSettings.isLicensed() && recorderServiceConnection.getService() != null &&
                            ((RecorderService) recorderServiceConnection.getService())
                                    .getRecordingState() == RecordingStatus.STOPPED
                            && EncoderFactory.isFileEncodingSupported(selectedFiles.get(0))) {
                        resume.setVisible(true);
                    }
                }
            }

            // Delete needs only one writable file. Move and copy also need a license.
            if (canWrite) {
                if (appSettings.isLicensed()) {
                    move.setVisible(true);
                    copy.setVisible(true);
                }
                delete.setVisible(true);
                if (appSettings.isLicensed() && recorderServiceConnection.getService() != null) {
                    // Check to see if we can toggle pin.
                    boolean atLeastOnePinItem = false;
                    // The pin item appears only if getFormattedLength returns non-null for at
                    // least one selected file.
                    for (File f : selectedFiles) {
                        if (pinManager.getFormattedLength(f, null) != null) {
                            atLeastOnePinItem = true;
                            break;
                        }
                    }
                    if (atLeastOnePinItem) {
                        // The title depends on whether every file is stickied. For example, two
                        // files with one stickied gives pinMultiple, and one stickied file alone
                        // gives unpin. handleActionItem reads this title back to choose the
                        // direction.
                        boolean allPinned = true;
                        for (File f : selectedFiles) {
                            if (!pinManager.isStickied(f)) {
                                allPinned = false;
                                break;
                            }
                        }
                        pin.setVisible(true);
                        if (allPinned) {
                            if (selectedFiles.size() > 1) {
                                pin.setTitle(ResourceIds.unpinMultiple);
                            } else {
                                pin.setTitle(ResourceIds.unpin);
                            }
                        } else {
                            if (selectedFiles.size() > 1) {
                                pin.setTitle(ResourceIds.pinMultiple);
                            } else {
                                pin.setTitle(ResourceIds.pin);
                            }
                        }
                    }
                }
            }
        } else if (foldersOnly) {
            // Two tests are needed. Writing inside a folder governs its .nomedia file, while
            // moving, copying, deleting and renaming change the parent folder.
            boolean canWrite = false;
            for (File f : selectedFolders) {
                if (f.canWrite()) {
                    canWrite = true;
                    break;
                }
            }

            boolean parentCanWrite = false;
            for (File f : selectedFolders) {
                if (f.getParentFile() != null && f.getParentFile().canWrite()) {
                    parentCanWrite = true;
                    break;
                }
            }

            if (canWrite) {
                // Only when every selected folder already has .nomedia does the item offer to
                // include them in scanning.
                boolean allNomedia = true;
                for (File f : selectedFolders) {
                    if (!(new File(f, ".nomedia").exists())) {
                        allNomedia = false;
                        break;
                    }
                }

                noMedia.setVisible(true);
                if (allNomedia) {
                    if (selectedFolders.size() > 1) {
                        noMedia.setTitle(ResourceIds.includeMultipleInScan);
                    } else {
                        noMedia.setTitle(ResourceIds.includeInScan);
                    }
                } else {
                    if (selectedFolders.size() > 1) {
                        noMedia.setTitle(ResourceIds.excludeMultipleFromScan);
                    } else {
                        noMedia.setTitle(ResourceIds.excludeFromScan);
                    }
                }
            }

            // Rename needs exactly one folder whose parent is writable.
            if (folderCount == 1 && selectedFolders.get(0).getParentFile() != null &&
                    selectedFolders.get(0).getParentFile().canWrite()) {
                rename.setVisible(true);
            }
            if (parentCanWrite) {
                move.setVisible(true);
                copy.setVisible(true);
                delete.setVisible(true);
            }
        } else if (both) {
            // Any writable file, or failing that any writable folder, enables move, copy and
            // delete. This case has no license check.
            boolean canWrite = false;
            for (File f : selectedFiles) {
                if (f.canWrite()) {
                    canWrite = true;
                    break;
                }
            }

            if (!canWrite) {
                for (File f : selectedFolders) {
                    if (f.canWrite()) {
                        canWrite = true;
                        break;
                    }
                }
            }

            if (canWrite) {
                move.setVisible(true);
                copy.setVisible(true);
                delete.setVisible(true);
            }
        }

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // The checked lists are read fresh when the item is tapped.
        List<File> selectedFiles = fileListAdapter.getCheckedFiles();
        List<File> selectedFolders = fileListAdapter.getCheckedFolders();
        return handleActionItem(menuItem.getItemId(), menuItem.getTitle(), selectedFiles,
                selectedFolders, mode);
    }

    private boolean handleActionItem(int itemId, CharSequence title, List<File> selectedFiles,
                                     List<File> selectedFolders, ActionMode mode) {
        boolean handled = true;
        if (itemId == ViewIds.resume) {
            if (!selectedFiles.isEmpty()) {
                FileActions.resumeRecording(selectedFiles.get(0), recorderServiceConnection, getSherlockActivity());
            }
        } else if (itemId == ViewIds.share) {
            // Returning false for share lets the ShareActionProvider handle it.
            handled = false;
        } else if (itemId == ViewIds.setAsRingtone) {
            if (!selectedFiles.isEmpty()) {
                SetAsRingtone.show(getFragmentManager(), selectedFiles.get(0));
            }
        } else if (itemId == ViewIds.rename) {
            // Rename prefers the first selected file over the first selected folder.
            File toRename = null;
            if (!selectedFiles.isEmpty()) {
                toRename = selectedFiles.get(0);
            } else if (!selectedFolders.isEmpty()) {
                toRename = selectedFolders.get(0);
            }
            if (toRename != null)
                FileActions.renameFile(toRename, storageSettings, getSherlockActivity(), getFragmentManager());
        } else if (itemId == ViewIds.move || itemId == ViewIds.copy) {
            if (!selectedFiles.isEmpty() || !selectedFolders.isEmpty()) {
                // Files and folders are moved or copied together in one selector.
                List<File> dest = new ArrayList<>();
                dest.addAll(selectedFiles);
                dest.addAll(selectedFolders);
                boolean isMove = itemId == ViewIds.move;
                File currentOutputFile = storageSettings.getOutputFile();
                // If the recording output file is the same as, or lies inside, any selected item,
                // the operation stops with a message before the selector opens. For example,
                // recording into folder A while A is selected for a move is refused.
                if (currentOutputFile != null) {
                    // Prevent users from moving the file out from under
                    // us.
                    for (File f : dest) {
                        if (FileUtils.isSameOrChild(currentOutputFile, f)) {
                            MessageReporter.showMessage(getSherlockActivity(), MessageType.CALLBACK,
                                    isMove ? getSherlockActivity().getString(
                                            ResourceIds.stopRecordingBeforeMove, f.getName()) :
                                            getSherlockActivity().getString(
                                                    ResourceIds.stopRecordingBeforeCopy, f.getName()));
                            return handled;
                        }
                    }
                }
                MoveOrCopyFolderSelector.showMoveOrCopyFolderSelector(
                        getFragmentManager(), storageSettings.getStorageDirectory(),
                        dest, isMove);
            }
        } else if (itemId == ViewIds.selectAll) {
            fileListAdapter.selectAll();
        } else if (itemId == ViewIds.delete) {
            if (!selectedFiles.isEmpty() || !selectedFolders.isEmpty()) {
                FileActions.deleteFiles(selectedFolders, selectedFiles, storageSettings,
                        getSherlockActivity(), getFragmentManager());
            }
        } else if (itemId == ViewIds.toggleNoMedia) {
            if (!selectedFolders.isEmpty()) {
                // The direction comes from the item's current title, as set by
                // onPrepareActionMode. An include title means removing .nomedia.
                setNoMediaForFolders(selectedFolders,
                        title.equals(getResources().getString(ResourceIds.includeInScan)) ||
                                title.equals(getResources().getString(ResourceIds.includeMultipleInScan))
                                ? true : false);
            }
        } else if (itemId == ViewIds.togglePin) {
            if (!selectedFiles.isEmpty()) {
                // A pin or pinMultiple title means pinning. Any other title means unpinning.
                setPinned(selectedFiles, title.equals(getResources().getString(ResourceIds.pin))
                        || title.equals(getResources().getString(ResourceIds.pinMultiple))
                        ? true : false);
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stages or unstages the files through pinnedFileStore, then reloads the list so the changes
     * show.
     */
    private void setPinned(List<File> selectedFiles, boolean addPin) {
        if (addPin) {
            pinnedFileStore.pinFiles(selectedFiles);
        } else {
            pinnedFileStore.unpinFiles(selectedFiles);
        }
        fileListAdapter.reload(this);
    }

    /**
     * When add is true the folders are included in scanning, so .nomedia is deleted. When false,
     * it is created. Folders whose attempt fails are listed by name, one per line,
     * after the heading and a blank line. The list reloads in every case.
     */
    private void setNoMediaForFolders(List<File> selectedFolders, boolean add) {
        List<File> couldNotToggleNoMedia = new ArrayList<File>();
        for (File f : selectedFolders) {
            File nomedia = new File(f, ".nomedia");
            try {
                if (add) {
                    if (nomedia.exists()) {
                        AppLog.info("Deleting " + nomedia);
                        if (!nomedia.delete()) {
                            couldNotToggleNoMedia.add(f);
                        }
                    }
                } else {
                    if (!nomedia.exists()) {
                        nomedia.createNewFile();
                    }
                }
            } catch (IOException e) {
                couldNotToggleNoMedia.add(f);
            }
        }
        if (couldNotToggleNoMedia.size() > 0) {
            StringBuilder folderBuilder = new StringBuilder();
            if (add) {
                folderBuilder.append(getString(ResourceIds.couldNotDeleteNoMediaFileInFollowingFolders));
            } else {
                folderBuilder.append(getString(ResourceIds.couldNotCreateNoMediaFileInFollowingFolders));
            }
            folderBuilder.append("\n\n");
            for (File f : couldNotToggleNoMedia) {
                folderBuilder.append(f.getName());
                folderBuilder.append("\n");
            }
            MessageReporter.showMessage(getSherlockActivity(), MessageType.CALLBACK, folderBuilder);
        }
        fileListAdapter.reload(this);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the reference lets the next selection start a new mode.
        actionMode = null;
        // Only deselect all the items if we're the currently displayed fragment.
        if (getUserVisibleHint()) {
            fileListAdapter.deselectAll();
        }
    }

    // End action mode callbacks.

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onCreateView, when the adapter does not exist yet.
        if (fileListAdapter != null) {
            if (!isVisibleToUser) {
                if (actionMode != null) {
                    actionMode.finish();
                }
            } else {
                updateActionMode(fileListAdapter.getCheckedCount());
            }
        }
        updateAdVisibility();
    }

    /**
     * Shows the next card only while the fragment is visible and only when no card shows yet.
     */
    private void updateAdVisibility() {
        // Only act once the list is visible to the user.
        if (getUserVisibleHint() && adController != null &&
                !adController.hasCurrentView()) {
            adController.refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors the restoreState calls in onCreateView.
        playbackControls.saveState(outState);
        fileListAdapter.saveState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed while the service is still bound, because stop() below ends the
        // binding. The receiver is unregistered to pair with its registration in onCreateView.
        if (playbackServiceConnection != null
                && playbackServiceConnection.getService() != null) {
            playbackServiceConnection.getService()
                    .removeStateListener(playbackListener);
        }
        if (adController != null) {
            adController.onDestroy();
        }
        playbackControls.resetPosition();
        getSherlockActivity().unregisterReceiver(refreshReceiver);
        recorderServiceConnection.stop();
        playbackServiceConnection.stop();
    }
}
