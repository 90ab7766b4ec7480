package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.AppHost;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.service.PlaybackState;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FileItem;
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
    private File folder;
    private PlaybackService playback;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
        playback = AppHost.bind(PlaybackService.class);
        folder = ((BaseApplication) app).getComponent().getCloudService().getRecordingsFolder();
        for (File old : folder.listFiles()) {
            old.delete();
        }
    }

    private File recording(String name, long modified, int seconds) throws IOException {
        final File file = new File(folder, name);
        final FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[1000 + seconds]);
        out.close();
        file.setLastModified(modified);
        final ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info);
        return file;
    }

    static FileListFragment fileList(EasyVoiceRecorderActivity activity) {
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pager + ":1");
    }

    /** Opens the player tab and waits for the list to load. */
    private EasyVoiceRecorderActivity playerTab(final int expected) throws Exception {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE").get();
        TestDevice.waitUntil(() -> fileList(activity).getListView().getAdapter().getCount() == expected);
        return activity;
    }

    @Test
    public void playerTabListsRecordingsNewestFirstWithoutTheOneBeingRecorded() throws Exception {
        recording("Old.wav", 1000000000000L, 5);
        recording("New.3gp", 1500000000000L, 65);
        recording("Middle.mp4", 1200000000000L, 7);
        recording("notes.txt", 1600000000000L, 1);
        final File staged = recording("Staged.wav", 1700000000000L, 1);
        ((BaseApplication) app).getComponent().getPurchaseManager().setStorageDirectory(staged);

        final FileListFragment fragment = fileList(playerTab(3));
        final ListView list = fragment.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New.3gp", ((FileItem) list.getAdapter().getItem(0)).file.getName());
        assertEquals("Middle.mp4", ((FileItem) list.getAdapter().getItem(1)).file.getName());
        assertEquals("Old.wav", ((FileItem) list.getAdapter().getItem(2)).file.getName());

        list.getAdapter().getView(0, null, list);
        TestDevice.waitUntil(() -> "01:05".equals(((FileItem) list.getAdapter().getItem(0)).duration));
        assertEquals("01:05", ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.fileDuration)).getText().toString());
    }

    @Test
    public void tappingARecordingPlaysItInTheAppAndStopPlaybackStopsIt() throws Exception {
        final File file = recording("Talk.wav", 1000000000000L, 30);
        final FileListFragment fragment = fileList(playerTab(1));
        final ListView list = fragment.getListView();
        shadowOf(list).performItemClick(0);
        TestDevice.waitUntil(() -> playback.isPlaying());
        assertEquals(file, playback.getCurrentFile());
        assertTrue(playback.isPlaying());
        TestDevice.waitUntil(() -> fragment.playbackState == PlaybackState.PLAYING);
        assertEquals(PlaybackState.PLAYING, fragment.playbackState);

        playback.onStartCommand(new Intent(app, PlaybackService.class).setAction("STOP_PLAYBACK"), 0, 1);
        TestDevice.pass(300);
        assertFalse(playback.isPlaying());
    }

    @Test
    public void theExternalPlayerExplainsItselfOnceThenOpensTheFile() throws Exception {
        final File file = recording("Talk.wav", 1000000000000L, 30);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(ResourceIds.use_external_player_key), true).commit();
        final EasyVoiceRecorderActivity activity = playerTab(1);
        shadowOf(fileList(activity).getListView()).performItemClick(0);
        TestDevice.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PlaybackFirstTime"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestDevice.idle();
        final Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.getAbsolutePath(), view.getData().getPath());
        assertTrue(((BaseApplication) app).getComponent().getCloudService().hasShownPlaybackMessage());
        assertFalse(playback.isPlaying());
    }
}
