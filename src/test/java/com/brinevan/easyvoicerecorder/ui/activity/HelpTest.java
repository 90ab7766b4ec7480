/*
 * Checks the help screens with Robolectric: the help list opens section, contact and about
 * screens, and large screens show a section beside the list. Sections expand, collapse and link to
 * each other, the about screen launches its links, and contact with logs attaches a log file that
 * is removed after the screen is destroyed. Screens receive the section to show as the
 * "BUNDLE_SECTION" extra and may also get a "BUNDLE_ANCHOR" extra. The same section key appears in
 * the detail fragment's arguments. Navigation is observed through the application shadow's queue
 * of started activities, read one entry at a time through next().
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.ui.fragment.HelpDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import unnamed.ResourceIds;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
    }

    /**
     * Idles first so click handlers that post their work have started the activity, then takes the
     * oldest queued start. Each call consumes one intent, so calls must match clicks one for one.
     */
    private Intent next() {
        TestDevice.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static ViewGroup sectionGroups(Activity activity) {
        // A ScrollView holds a single direct child, and that child is the container whose children
        // are the section groups.
        return (ViewGroup) ((ScrollView) activity.findViewById(ViewIds.scrollView)).getChildAt(0);
    }

    @Test
    public void helpListOpensSectionsContactAndAbout() {
        final HelpActivity help = TestDevice.start(HelpActivity.class, new Intent(app, HelpActivity.class));
        help.findViewById(ViewIds.helpItemTroubleshooting).performClick();
        final Intent detail = next();
        assertEquals(HelpDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The troubleshooting row passes its section key as an extra rather than opening its own
        // screen class.
        assertEquals("troubleshooting", detail.getStringExtra("BUNDLE_SECTION"));
        help.findViewById(ViewIds.helpItemContactUs).performClick();
        assertEquals(ContactUsActivity.class.getName(), next().getComponent().getClassName());
        help.findViewById(ViewIds.helpItemAbout).performClick();
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreensShowTheSectionBesideTheList() {
        // The large qualifier gives the two-pane layout, where a HelpDetailFragment already fills
        // the detail frame on start.
        final HelpActivity help = TestDevice.start(HelpActivity.class, new Intent(app, HelpActivity.class));
        assertTrue(help.getSupportFragmentManager().findFragmentById(ViewIds.helpDetailFrameLayout) instanceof HelpDetailFragment);
        help.findViewById(ViewIds.helpItemDevicesWithKnownIssues).performClick();
        TestDevice.idle();
        // Clicking another row replaces the fragment in place, and the new fragment's arguments
        // name the section, here "bad_devices".
        assertEquals("bad_devices", help.getSupportFragmentManager().findFragmentById(ViewIds.helpDetailFrameLayout)
                .getArguments().getString("BUNDLE_SECTION"));
    }

    @Test
    public void sectionsExpandCollapseLinkAndScrollToTheirAnchor() {
        final HelpDetailActivity faq = TestDevice.start(HelpDetailActivity.class,
                new Intent(app, HelpDetailActivity.class).putExtra("BUNDLE_SECTION", "faq"));
        final ViewGroup groups = sectionGroups(faq);
        // The faq section has four groups, each with a header and an answer layout that starts
        // hidden.
        assertEquals(4, groups.getChildCount());
        final View firstAnswer = groups.getChildAt(0).findViewById(ViewIds.helpAnimationLayout);
        assertEquals(View.GONE, firstAnswer.getVisibility());
        groups.getChildAt(0).findViewById(ViewIds.helpHeaderItem).performClick();
        assertEquals(View.VISIBLE, firstAnswer.getVisibility());

        final MenuBuilder menu = new MenuBuilder(faq);
        faq.onCreateOptionsMenu(menu);
        // expandAll is checked on the last group (index 3) and collapseAll on the first, so both
        // ends of the list are covered.
        faq.onOptionsItemSelected(menu.findItem(ViewIds.expandAll));
        assertEquals(View.VISIBLE, groups.getChildAt(3).findViewById(ViewIds.helpAnimationLayout).getVisibility());
        faq.onOptionsItemSelected(menu.findItem(ViewIds.collapseAll));
        assertEquals(View.GONE, firstAnswer.getVisibility());

        final TextView pauseAnswer = (TextView) groups.getChildAt(1).findViewById(ViewIds.helpDescriptionItem);
        final Spanned text = (Spanned) pauseAnswer.getText();
        // The first clickable span in the second answer links to another section with an anchor.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(pauseAnswer);
        final Intent link = next();
        assertEquals("troubleshooting", link.getStringExtra("BUNDLE_SECTION"));
        assertEquals("formats", link.getStringExtra("BUNDLE_ANCHOR"));

        final HelpDetailActivity troubleshooting = TestDevice.start(HelpDetailActivity.class, link);
        TestDevice.idle();
        // Beyond idling, the main looper is advanced 200 ms so that work posted with a delay runs
        // before the anchored group is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, sectionGroups(troubleshooting).getChildAt(0).findViewById(ViewIds.helpAnimationLayout).getVisibility());
    }

    @Test
    public void aboutLinksAndScreens() {
        final AboutActivity about = TestDevice.start(AboutActivity.class, new Intent(app, AboutActivity.class));
        // No licence is granted in this test, so the upgrade row is shown.
        assertEquals(View.VISIBLE, about.findViewById(ViewIds.upgradeToProLayout).getVisibility());
        // The version line is the versionFormat resource with "1.0" filled in.
        assertEquals(app.getString(ResourceIds.versionFormat, "1.0"), ((TextView) about.findViewById(ViewIds.versionName)).getText().toString());
        about.findViewById(ViewIds.rateApp).performClick();
        final Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(app.getString(ResourceIds.marketPage)), rate.getData());
        about.findViewById(ViewIds.shareApp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        about.findViewById(ViewIds.credits).performClick();
        final Intent credits = next();
        assertEquals(AboutCreditsDialogActivity.class.getName(), credits.getComponent().getClassName());
        final Activity creditsScreen = TestDevice.start(AboutCreditsDialogActivity.class, credits);
        assertTrue(((TextView) creditsScreen.findViewById(ViewIds.textView)).getText().toString().contains("ActionBarSherlock"));
        about.findViewById(ViewIds.seeWhatsNew).performClick();
        assertEquals(AboutReleaseNotesDialogActivity.class.getName(), next().getComponent().getClassName());
        about.findViewById(ViewIds.translateBetaTest).performClick();
        // The translate screen is started from the intent the click queued, and its own button
        // must then open the beta test site.
        final Activity translate = TestDevice.start(AboutTranslateBetaTest.class, next());
        translate.findViewById(ViewIds.becomeBetaTester).performClick();
        assertEquals(Uri.parse(app.getString(ResourceIds.betaTestWebsite)), next().getData());
    }

    @Test
    public void feedbackWithLogsAttachesTheLogAndDeletesItLater() throws Exception {
        final org.robolectric.android.controller.ActivityController<ContactUsActivity> controller =
                org.robolectric.Robolectric.buildActivity(ContactUsActivity.class).setup();
        controller.get().findViewById(ViewIds.sendFeedbackAndLogs).performClick();
        final Intent chooser = next();
        // The chooser wraps the email intent in EXTRA_INTENT, so the recipient, attachment and
        // subject are read from that inner intent.
        final Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(ResourceIds.sendEmailRecipient), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        final File log = new File(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(log.length() > 0);
        controller.pause().stop().destroy();
        // After destroy, the main looper is advanced six seconds. The log was non-empty before, so
        // its absence shows the delayed cleanup ran.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(log.exists());
        assertNotNull(email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
