/*
 * Checks the card in the main screen's ad container on the playback page. Unlicensed users who are
 * online get the ad card first, which gives way to an in-house image card that opens the pro
 * pitch. Offline users get the image card directly, and licensed users get a hidden, empty
 * container.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;
import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestLicence;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdCardTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
    }

    private static View card(EasyVoiceRecorderActivity activity) {
        final ViewGroup container = (ViewGroup) activity.findViewById(ViewIds.adContainer);
        // Returns the container's first child, or null when it holds nothing.
        return container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    @Test
    public void aDeclinedAdHandsOverToTheInHouseCardWhichOpensThePitch() throws Exception {
        final EasyVoiceRecorderActivity activity = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE").get();
        // The image card may appear only after start, so the test waits for it instead of checking
        // at once.
        TestDevice.waitUntil(() -> card(activity) instanceof ImageView);
        // The ad card came first: its view prepared the ad SDK's settings before it declined.
        assertTrue(app.getSharedPreferences("com.pririria.adlocus", Context.MODE_PRIVATE).contains("adType"));
        final View inHouse = card(activity);
        assertTrue(inHouse instanceof ImageView);
        inHouse.performClick();
        assertEquals(ProPitchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineGoesStraightToTheInHouseCard() {
        // The ad preferences are cleared first, so a missing "adType" proves this launch wrote
        // none.
        app.getSharedPreferences("com.pririria.adlocus", Context.MODE_PRIVATE).edit().clear().commit();
        final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final EasyVoiceRecorderActivity activity = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE").get();
        // No wait is needed offline, because the image card is already there when the activity
        // starts.
        assertTrue(card(activity) instanceof ImageView);
        assertFalse(app.getSharedPreferences("com.pririria.adlocus", Context.MODE_PRIVATE).contains("adType"));
    }

    @Test
    public void licensedUsersSeeNoCard() {
        TestLicence.grant();
        final EasyVoiceRecorderActivity activity = TestDevice.startMain("ACTION_LAUNCH_TO_PLAYBACK_PAGE").get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.adContainer).getVisibility());
        assertEquals(null, card(activity));
    }
}
