/*
 * Robolectric tests drive the player tab's file list end to end. Each test writes fake recordings
 * into the app's recordings folder and registers their durations with the shadow media player. It
 * then opens the main activity on the playback page and waits until the list adapter reaches the
 * expected row count. Actions go through the list view, the fragment's action-mode handler and the
 * latest shadow dialog, and results are checked on disk, in the bound PlaybackService, in
 * StickyFileDatabase and in notifications. Row indexes rely on the list being sorted newest first,
 * so they follow from the modification times passed to recording().
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.Application;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuInflater;
import com.brinevan.easyvoicerecorder.AppHost;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.service.RecorderService;
import com.brinevan.easyvoicerecorder.service.PlaybackState;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FileIntents;
import unnamed.FileItem;
import unnamed.FolderItem;
import unnamed.MenuIds;
import unnamed.TestLicence;
import unnamed.RecordingStatus;
import unnamed.StickyFileDatabase;
import unnamed.ResourceIds;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    private Application app;
    /**
     * The app's recordings folder, shared with the code under test; setUp empties it so each test
     * sees only the files it creates.
     */
    private File folder;
    /**
     * Bound once per test in setUp so tests can query what is playing and send it commands
     * directly.
     */
    private PlaybackService playback;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
        // Bound before any activity starts, so taps in the list reach this same service instance
        // that the assertions inspect.
        playback = AppHost.bind(PlaybackService.class);
        folder = ((BaseApplication) app).getComponent().getAppSettings().getRecordingsFolder();
        // The recordings folder outlives a test here (the app resolves it once per process).
        clear(folder);
    }

    /**
     * Deletes everything under the directory but keeps the directory itself.
     */
    private static void clear(File directory) {
        for (File old : directory.listFiles()) {
            if (old.isDirectory()) {
                // Recursion comes first because a directory must be emptied before its delete call
                // can succeed.
                clear(old);
            }
            old.delete();
        }
    }

    private File recording(String name, long modified, int seconds) throws IOException {
        final File file = new File(folder, name);
        final FileOutputStream out = new FileOutputStream(file);
        // The bytes are all zero; only the count changes with seconds, for example 1065 bytes for
        // a 65-second recording. Playback never reads them, because the shadow player gets the
        // duration from the registered MediaInfo.
        out.write(new byte[1000 + seconds]);
        out.close();
        // The list sorts by this timestamp, so the values passed by each test decide the row
        // order.
        file.setLastModified(modified);
        // The duration is in milliseconds, so 65 seconds becomes 65000. The second argument is the
        // shadow's preparation delay, here none.
        final ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0);
        // The info is registered under both the plain path and the file URI, so the shadow player
        // knows the duration whichever data source the app hands it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info);
        return file;
    }

    static FileListFragment fileList(EasyVoiceRecorderActivity activity) {
        // A FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 1 is the player tab.
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pager + ":1");
    }

    /** Opens the player tab and waits for the list to load. */
    private EasyVoiceRecorderActivity playerTab(final int expected) throws Exception {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE").get();
        // The list loads asynchronously, so the count is polled. Tests pass the number of rows
        // they expect, which also confirms that the filtering worked.
        TestDevice.waitUntil(() -> fileList(activity).getListView().getAdapter().getCount() == expected);
        return activity;
    }

    @Test
    public void playerTabListsRecordingsNewestFirstWithoutTheOneBeingRecorded() throws Exception {
        // The timestamps give the order New (1.5e12), Middle (1.2e12), Old (1.0e12), so the three
        // audio files appear in that order.
        recording("Old.wav", 1000000000000L, 5);
        recording("New.3gp", 1500000000000L, 65);
        recording("Middle.mp4", 1200000000000L, 7);
        // The newest of the files, but it has no audio extension, so it must not appear in the
        // list.
        recording("notes.txt", 1600000000000L, 1);
        // The newest file of all. Because it becomes the recorder's output file, the list must
        // hide it as the file being recorded.
        final File staged = recording("Staged.wav", 1700000000000L, 1);
        ((BaseApplication) app).getComponent().getRecordingSettings().setOutputFile(staged);

        // Five files are written but only three are expected, which proves both notes.txt and
        // Staged.wav are filtered out.
        final FileListFragment fragment = fileList(playerTab(3));
        final ListView list = fragment.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New.3gp", ((FileItem) list.getAdapter().getItem(0)).file.getName());
        assertEquals("Middle.mp4", ((FileItem) list.getAdapter().getItem(1)).file.getName());
        assertEquals("Old.wav", ((FileItem) list.getAdapter().getItem(2)).file.getName());

        // Rendering the row starts the duration lookup. The lookup fills the item's duration field
        // later, hence the wait below.
        list.getAdapter().getView(0, null, list);
        // 65 seconds is shown as minutes and seconds, 01:05.
        TestDevice.waitUntil(() -> "01:05".equals(((FileItem) list.getAdapter().getItem(0)).duration));
        // A fresh view is built so the check reads the text the adapter binds now that the
        // duration is known.
        assertEquals("01:05", ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.fileDuration)).getText().toString());
    }

    @Test
    public void tappingARecordingPlaysItInTheAppAndStopPlaybackStopsIt() throws Exception {
        final File file = recording("Talk.wav", 1000000000000L, 30);
        final FileListFragment fragment = fileList(playerTab(1));
        final ListView list = fragment.getListView();
        // A tap with the external-player preference unset plays the file inside the app through
        // PlaybackService.
        shadowOf(list).performItemClick(0);
        TestDevice.waitUntil(() -> playback.isPlaying());
        assertEquals(file, playback.getCurrentFile());
        assertTrue(playback.isPlaying());
        // The fragment learns the state separately from the service, so it is awaited on its own
        // after the service reports playing.
        TestDevice.waitUntil(() -> fragment.playbackState == PlaybackState.PLAYING);
        assertEquals(PlaybackState.PLAYING, fragment.playbackState);

        // The stop command is delivered straight to onStartCommand, the same action a
        // notification's stop button would send.
        playback.onStartCommand(new Intent(app, PlaybackService.class).setAction("STOP_PLAYBACK"), 0, 1);
        // A fixed wait lets the service handle the stop before the check.
        TestDevice.pass(300);
        assertFalse(playback.isPlaying());
    }

    @Test
    public void theExternalPlayerExplainsItselfOnceThenOpensTheFile() throws Exception {
        final File file = recording("Talk.wav", 1000000000000L, 30);
        // This preference routes taps to an external app instead of PlaybackService.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(ResourceIds.use_external_player_key), true).commit();
        final EasyVoiceRecorderActivity activity = playerTab(1);
        shadowOf(fileList(activity).getListView()).performItemClick(0);
        TestDevice.idle();
        // The first tap shows an explanatory dialog instead of launching straight away.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PlaybackFirstTime"));
        // button1 is the dialog's positive button; confirming it is what launches the viewer.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();
        final Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent carries the recording's own path as its data.
        assertEquals(file.getAbsolutePath(), view.getData().getPath());
        // The flag is saved, so later taps skip the dialog; that is the "once" in the test name.
        assertTrue(((BaseApplication) app).getComponent().getAppSettings().hasShownPlaybackMessage());
        // Using the external player must leave the in-app service idle.
        assertFalse(playback.isPlaying());
    }

    /** The row of the (first) folder in the file list, or -1. */
    private static int folderRow(FileListFragment fragment) {
        for (int i = 0; i < fragment.getListView().getAdapter().getCount(); i++) {
            if (fragment.getListView().getAdapter().getItem(i) instanceof FolderItem) {
                // Returns at the first match, so with several folders only the topmost row is
                // found.
                return i;
            }
        }
        return -1;
    }

    /** Picks an item of the file list's action mode, as a tap on it does. */
    private static void actionItem(EasyVoiceRecorderActivity activity, int id) {
        // The context menu is inflated into a fresh MenuBuilder only to obtain the real MenuItem
        // for the id. The fragment then handles it exactly as a tap in its action bar.
        final MenuBuilder menu = new MenuBuilder(activity);
        new MenuInflater(activity).inflate(MenuIds.file_list_context_menu, menu);
        // A null action mode is passed because the test never starts one; the fragment's handler
        // gets only the item.
        fileList(activity).onActionItemClicked(null, menu.findItem(id));
        // Idling the looper lets any dialog the action opens be shown before the caller inspects
        // it.
        TestDevice.idle();
    }

    private static void clickOk() {
        // Presses the positive button of whatever dialog opened last, then idles so its effects
        // are applied.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();
    }

    /** Opens the named folder in the folder picker that is showing. */
    private static void openFolder(String name) {
        final ListView folders = (ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.folderListView);
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            // Each row view is built through the adapter so the displayed folder name can be
            // compared, which keeps the lookup independent of row order.
            final TextView row = (TextView) folders.getAdapter().getView(i, null, folders).findViewById(ViewIds.fileFolderName);
            if (name.equals(row.getText().toString())) {
                shadowOf(folders).performItemClick(i);
                return;
            }
        }
        // Fails the test at once when the picker lacks the folder, instead of pressing OK on the
        // wrong one.
        throw new AssertionError("No folder " + name);
    }

    @Test
    public void selectedRecordingsAreDeletedAfterConfirmation() throws Exception {
        final File first = recording("One.wav", 1000000000000L, 3);
        final File second = recording("Two.wav", 1100000000000L, 3);
        // Oldest of the three at 9e11, so it sits in row 2 while Two (1.1e12) and One (1.0e12)
        // fill rows 0 and 1.
        recording("Kept.wav", 900000000000L, 3);
        final EasyVoiceRecorderActivity activity = playerTab(3);
        final FileListFragment fragment = fileList(activity);
        // Rows 0 and 1 select Two.wav and One.wav, leaving Kept.wav unselected.
        fragment.fileListAdapter.toggleItem(0);
        fragment.fileListAdapter.toggleItem(1);
        actionItem(activity, ViewIds.delete);
        // Deletion waits for a confirmation dialog; nothing is removed until it is accepted.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DeleteFiles"));
        clickOk();
        assertFalse(first.exists());
        assertFalse(second.exists());
        // The files are gone at once but the list reloads asynchronously, so the remaining count
        // is polled.
        TestDevice.waitUntil(() -> fragment.getListView().getAdapter().getCount() == 1);
        assertEquals("Kept.wav", ((FileItem) fragment.getListView().getAdapter().getItem(0)).file.getName());
    }

    @Test
    public void aFolderHoldingTheRecordingInProgressIsNotDeleted() throws Exception {
        // Folders in the list are a licensed feature, so the licence is granted first.
        TestLicence.grant();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(ResourceIds.show_folders_key), true).commit();
        final File live = new File(folder, "Live");
        live.mkdirs();
        final RecorderService recorder = AppHost.bind(RecorderService.class);
        ((BaseApplication) app).getComponent().getRecordingSettings().setStorageDirectory(live.getAbsolutePath());
        // Starting a recording while the storage directory is Live puts the file in progress
        // inside that folder.
        recorder.startRecording();
        // The list goes back up to the folder that holds Live.
        ((BaseApplication) app).getComponent().getRecordingSettings().setStorageDirectory(folder.getAbsolutePath());
        // Only the Live folder is expected as a row, since the recording lies inside it.
        final EasyVoiceRecorderActivity activity = playerTab(1);
        final FileListFragment fragment = fileList(activity);
        fragment.fileListAdapter.toggleItem(folderRow(fragment));
        actionItem(activity, ViewIds.delete);
        // Recording stops only after the delete was requested, so the refusal was decided while
        // the recording was live.
        recorder.stopRecording();
        // The refusal message names the folder that holds the recording.
        assertEquals(app.getString(ResourceIds.stopRecordingBeforeDelete, "Live"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(live.isDirectory());
    }

    @Test
    public void recordingsMoveAndCopyIntoAnotherFolderButNoFolderIntoItself() throws Exception {
        TestLicence.grant();
        final File archive = new File(folder, "Archive");
        archive.mkdirs();
        final File moved = recording("Moved.wav", 1000000000000L, 3);
        // Copied is older, so the list shows Moved in row 0 and Copied in row 1. Folders are
        // hidden at this point, so Archive is not a row.
        final File copied = recording("Copied.wav", 900000000000L, 3);
        final EasyVoiceRecorderActivity activity = playerTab(2);
        final FileListFragment fragment = fileList(activity);

        // Clearing the selection first keeps an earlier selection from carrying into this action.
        fragment.fileListAdapter.deselectAll();
        fragment.fileListAdapter.toggleItem(1);
        actionItem(activity, ViewIds.copy);
        openFolder("Archive");
        // The first OK accepts the folder picked in the picker and the second accepts the dialog
        // that follows it.
        clickOk();
        clickOk();
        TestDevice.waitUntil(() -> new File(archive, "Copied.wav").exists());
        // A copy leaves the source in place, unlike the move below.
        assertTrue(copied.exists());
        assertTrue(new File(archive, "Copied.wav").exists());

        fragment.fileListAdapter.deselectAll();
        fragment.fileListAdapter.toggleItem(0);
        actionItem(activity, ViewIds.move);
        openFolder("Archive");
        clickOk();
        clickOk();
        TestDevice.waitUntil(() -> !moved.exists());
        assertTrue(new File(archive, "Moved.wav").exists());
        assertFalse(moved.exists());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(ResourceIds.show_folders_key), true).commit();
        // A new activity is opened so the list is rebuilt with the folder setting now on.
        final EasyVoiceRecorderActivity withFolders = playerTab(3);
        final FileListFragment list = fileList(withFolders);
        list.fileListAdapter.deselectAll();
        list.fileListAdapter.toggleItem(folderRow(list));
        actionItem(withFolders, ViewIds.move);
        openFolder("Archive");
        clickOk();
        // Choosing the Archive folder as its own destination is refused with this message.
        assertEquals(app.getString(ResourceIds.cannotMoveItemsIntoThemselves),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refused move the earlier moved file is still in Archive, so nothing was moved
        // or deleted.
        assertTrue(new File(archive, "Moved.wav").exists());
    }

    @Test
    public void movingARecordingTakesOnlyItsOwnPinAndLengthAlong() throws Exception {
        TestLicence.grant();
        final File filed = new File(folder, "Filed");
        filed.mkdirs();
        // Names no other test uses: the app's database outlives a test here.
        final File pinned = recording("Pinned.wav", 900000000000L, 3);
        final File moved = recording("Lecture.wav", 1000000000000L, 4);
        final StickyFileDatabase database = StickyFileDatabase.getInstance(app);
        database.setLength(pinned, 3);
        database.setLength(moved, 4);
        // Only Pinned.wav is pinned. Lecture.wav, the file that will move, only has a stored
        // length.
        database.setStickiedAll(java.util.Collections.singletonList(pinned));
        final EasyVoiceRecorderActivity activity = playerTab(2);
        fileList(activity).fileListAdapter.deselectAll();
        // Lecture.wav (1.0e12) is newer than Pinned.wav (9e11), so row 0 is the file being moved.
        fileList(activity).fileListAdapter.toggleItem(0);
        actionItem(activity, ViewIds.move);
        openFolder("Filed");
        clickOk();
        clickOk();
        final File arrived = new File(filed, "Lecture.wav");
        // The stored length appears under the new path only after the move has finished in the
        // background, so it is polled.
        TestDevice.waitUntil(() -> database.getFormattedLength(arrived, null) != null);
        assertEquals("00:04", database.getFormattedLength(arrived, null));
        // The unmoved pinned file keeps its pin and length at its original path.
        assertTrue(database.isStickied(pinned));
        assertEquals("00:03", database.getFormattedLength(pinned, null));
        // The pin must not spread to a same-named path in the destination.
        assertFalse(database.isStickied(new File(filed, "Pinned.wav")));
    }

    @Test
    public void playerControlsLoopStopSeekAndSkip() throws Exception {
        TestLicence.grant();
        recording("Talk.wav", 1000000000000L, 30);
        final EasyVoiceRecorderActivity activity = playerTab(1);
        final FileListFragment fragment = fileList(activity);
        shadowOf(fragment.getListView()).performItemClick(0);
        // A nonzero total duration shows the controls have loaded the file, so seek values below
        // are relative to its 30 seconds.
        TestDevice.waitUntil(() -> fragment.playbackControls.getTotalDuration() > 0);

        final View loop = activity.findViewById(ViewIds.buttonLoop);
        // Each click flips looping. The toast and the button's content description change with the
        // state.
        loop.performClick();
        assertEquals(app.getString(ResourceIds.loopEnabled), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(ResourceIds.stopLooping), loop.getContentDescription().toString());
        loop.performClick();
        assertEquals(app.getString(ResourceIds.startLooping), loop.getContentDescription().toString());

        // Stopped, the bar shows exactly where a seek puts it.
        activity.findViewById(ViewIds.buttonPlayStop).performClick();
        TestDevice.waitUntil(() -> !playback.isPlaying());
        final SeekBar bar = (SeekBar) activity.findViewById(ViewIds.playSeekBar);
        // Tapping the timer opens a dialog for typing a position to seek to.
        activity.findViewById(ViewIds.textViewPlaybackTimer).performClick();
        TestDevice.idle();
        final AlertDialog seek = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(seek).getView()).setText("0:10");
        seek.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        // The expected values read as ten-thousandths of the 30-second file: 10 s gives 3333, then
        // 15 s gives 5000 and 5 s gives 1666.
        assertEquals(3333, bar.getProgress());
        activity.findViewById(ViewIds.fastforward).performClick();
        assertEquals(5000, bar.getProgress());
        activity.findViewById(ViewIds.rewind).performClick();
        activity.findViewById(ViewIds.rewind).performClick();
        assertEquals(1666, bar.getProgress());
    }

    @Test
    public void playbackPausesWhenTheHeadphonesAreUnplugged() throws Exception {
        recording("Talk.wav", 1000000000000L, 30);
        final FileListFragment fragment = fileList(playerTab(1));
        shadowOf(fragment.getListView()).performItemClick(0);
        TestDevice.waitUntil(() -> playback.isPlaying());
        TestDevice.waitUntil(() -> fragment.playbackState == PlaybackState.PLAYING);
        // This broadcast is what Android sends when audio output is about to switch to the
        // speaker, for example when headphones are unplugged.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Playback is paused, not stopped, so the fragment shows PAUSED.
        TestDevice.waitUntil(() -> fragment.playbackState == PlaybackState.PAUSED);
        assertEquals(PlaybackState.PAUSED, fragment.playbackState);
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        recording("Talk.wav", 1000000000000L, 3);
        final EasyVoiceRecorderActivity activity = playerTab(1);
        final FileListFragment fragment = fileList(activity);
        fragment.fileListAdapter.toggleItem(0);
        actionItem(activity, ViewIds.rename);
        final AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename field shows the name without its extension.
        assertEquals("Talk", ((EditText) shadowOf(rename).getView()).getText().toString());
        ((EditText) shadowOf(rename).getView()).setText("Interview");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        // The extension is added back to the typed name, so "Interview" becomes Interview.wav.
        assertTrue(new File(folder, "Interview.wav").exists());
        assertFalse(new File(folder, "Talk.wav").exists());
        TestDevice.waitUntil(() -> "Interview.wav".equals(((FileItem) fragment.getListView().getAdapter().getItem(0)).file.getName()));
        assertEquals("Interview.wav", ((FileItem) fragment.getListView().getAdapter().getItem(0)).file.getName());
    }

    @Test
    public void recordingResumesIntoAnExistingWaveFromTheList() throws Exception {
        TestLicence.grant();
        final RecorderService recorder = AppHost.bind(RecorderService.class);
        recorder.startRecording();
        // The output file is read after starting, since starting is what assigns it.
        final File file = ((BaseApplication) app).getComponent().getRecordingSettings().getOutputFile();
        TestDevice.pass(500);
        recorder.stopRecording();
        final long before = file.length();

        // The one stopped recording is the only row, so row 0 is that file.
        final EasyVoiceRecorderActivity activity = playerTab(1);
        fileList(activity).fileListAdapter.toggleItem(0);
        actionItem(activity, ViewIds.resume);
        assertEquals(RecordingStatus.RECORDING, recorder.getRecordingState());
        // Resuming reuses the same file instead of creating a new one.
        assertEquals(file, ((BaseApplication) app).getComponent().getRecordingSettings().getOutputFile());
        // Resume switches the pager back to the recorder tab, index 0.
        assertEquals(0, activity.getSupportActionBar().getSelectedNavigationIndex());
        TestDevice.pass(500);
        recorder.stopRecording();
        // Growth of over 20000 bytes in half a second shows new audio was appended to the existing
        // file.
        assertTrue(file.length() > before + 20000);
    }

    @Test
    public void sharingFilesOfUnknownTypeUsesAnyAudioType() throws Exception {
        final File first = recording("a.wav", 1000000000000L, 1);
        final File second = recording("b.3gp", 1000000000000L, 1);
        final EasyVoiceRecorderActivity activity = playerTab(2);
        // A device whose type map knows neither extension.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        final Intent share = FileIntents.createShareFilesIntent(activity, java.util.Arrays.asList(first, second),
                ((BaseApplication) app).getComponent().getRecordingSettings());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("audio/*", share.getType());
        // Both files are attached as streams of the single send-multiple intent.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aNotificationsPlayFileActionOpensThePlayerTabAndPlaysTheFile() throws Exception {
        final File file = recording("Talk.wav", 1000000000000L, 30);
        recording("Other.wav", 1100000000000L, 30);
        final Intent intent = new Intent(app, EasyVoiceRecorderActivity.class)
                .setAction("ACTION_LAUNCH_TO_PLAYBACK_PAGE_AND_PLAY_FILE").putExtra("EXTRA_FILE_PATH", file.getAbsolutePath());
        final EasyVoiceRecorderActivity activity = TestDevice.start(EasyVoiceRecorderActivity.class, intent);
        // The play-file action opens the activity on the player tab, index 1.
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        // The system hands a sticky broadcast to the receivers registered after it was sent;
        // Robolectric does not, so the test does it.
        app.sendBroadcast(new Intent("STICKY_BROADCAST_SELECT_FILE_IN_LIST").setPackage(app.getPackageName())
                .putExtra("EXTRA_FILE_PATH", file.getAbsolutePath()));
        // Playback starts only once the list has received the path from the broadcast and selected
        // that file.
        TestDevice.waitUntil(() -> playback.isPlaying());
        assertEquals(file, playback.getCurrentFile());
    }

    @Test
    public void licensedFoldersCanBeCreatedBrowsedAndHiddenFromTheMediaScan() throws Exception {
        TestLicence.grant();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(ResourceIds.show_folders_key), true).commit();
        recording("Talk.wav", 1000000000000L, 3);
        final EasyVoiceRecorderActivity activity = playerTab(1);
        final FileListFragment fragment = fileList(activity);
        final MenuBuilder menu = new MenuBuilder(activity);
        // The options menu is built and prepared by hand, as the activity would do, so item
        // visibility can be checked.
        fragment.onCreateOptionsMenu(menu, new MenuInflater(activity));
        fragment.onPrepareOptionsMenu(menu);
        // The create-folder item shows only with the licence and the folder setting both on.
        assertTrue(menu.findItem(ViewIds.createFolder).isVisible());
        fragment.onOptionsItemSelected(menu.findItem(ViewIds.createFolder));
        // The new folder's name comes from the template string.
        final File created = new File(folder, app.getString(ResourceIds.newFolderTemplate));
        assertTrue(created.isDirectory());
        TestDevice.waitUntil(() -> folderRow(fragment) >= 0);
        // Tapping a folder row opens it, which changes the storage directory to that folder.
        shadowOf(fragment.getListView()).performItemClick(folderRow(fragment));
        TestDevice.waitUntil(() -> created.equals(fragment.storageSettings.getStorageDirectory()));
        assertEquals(created, fragment.storageSettings.getStorageDirectory());
        fragment.onPrepareOptionsMenu(menu);
        // The menu is prepared again first so the item reflects the folder now open. The toggle
        // then writes a .nomedia file there, which keeps media scanners out of the folder.
        fragment.onOptionsItemSelected(menu.findItem(ViewIds.toggleNoMedia));
        assertTrue(new File(created, ".nomedia").exists());
    }

    @Test
    public void licensedUsersPinRecordingsToTheNotifications() throws Exception {
        TestLicence.grant();
        final File file = recording("Talk.wav", 1000000000000L, 3);
        final EasyVoiceRecorderActivity activity = playerTab(1);
        final FileListFragment fragment = fileList(activity);
        // Rendering the row triggers the duration load; pinning is done only after the duration is
        // known.
        fragment.getListView().getAdapter().getView(0, null, fragment.getListView());
        TestDevice.waitUntil(() -> "00:03".equals(((FileItem) fragment.getListView().getAdapter().getItem(0)).duration));
        fragment.fileListAdapter.toggleItem(0);
        actionItem(activity, ViewIds.togglePin);
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the file's absolute path as its tag, with 4 as its id.
        assertNotNull(shadowOf(notifications).getNotification(file.getAbsolutePath(), 4));
        assertTrue(StickyFileDatabase.getInstance(app).isStickied(file));
    }
}
