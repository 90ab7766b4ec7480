/*
 * Robolectric tests of the upgrade path. The first test checks that the pro pitch screen's upgrade
 * button starts KiiWrapperActivity. The second runs KiiWrapperActivity through registration, a
 * wrong password, a refused purchase and finally an existing order, and checks the licence after
 * each stage. Before each test, TestDevice.setUp resets the licence and binds the services, and
 * licence is then read from the app component. The dialog helpers below only read the latest
 * dialog, so each step depends on the click that came before it.
 */
package com.brinevan.billing.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.TestDevice;
import com.brinevan.easyvoicerecorder.application.BaseApplication;
import com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity;
import com.brinevan.easyvoicerecorder.ui.activity.ProPitchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DataObject;
import unnamed.Database;
import unnamed.FormFieldIds;
import unnamed.LicenseChecker;
import unnamed.StringIds;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private Application app;
    private LicenseChecker licence;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.setUp();
        licence = ((BaseApplication) app).getComponent().getLicenseChecker();
    }

    /**
     * Idles the main looper before reading, so a dialog posted by the last click has already been
     * shown.
     */
    private static AlertDialog dialog() {
        TestDevice.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(AlertDialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /**
     * Lets time pass until the latest dialog's message equals text. On timeout it returns without
     * failing, so the assertions that follow are what report the failure.
     */
    private static void waitForDialog(String text) throws Exception {
        TestDevice.waitUntil(() -> {
            final TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && text.equals(message.getText().toString());
        });
    }

    @Test
    public void upgradeNowOpensTheSignInScreen() {
        final ProPitchActivity pitch = TestDevice.start(ProPitchActivity.class, new Intent(app, ProPitchActivity.class));
        assertTrue(((TextView) pitch.findViewById(ViewIds.proPitch)).getText().toString().contains("Voice Recorder Pro"));
        pitch.findViewById(ViewIds.upgradeNow).performClick();
        assertEquals(KiiWrapperActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRegisterAndPurchaseKeepTheLicenceUntilAnOrderExists() throws Exception {
        // A new address on each run from nanoTime, so registering does not collide with an account
        // left by an earlier run.
        final String user = "user" + System.nanoTime() + "@example.com";
        KiiWrapperActivity activity = Robolectric.buildActivity(KiiWrapperActivity.class).setup().get();

        // Register, with passwords that first do not match.
        AlertDialog login = dialog();
        assertEquals(app.getString(StringIds.login_title), shadowOf(login).getTitle().toString());
        // The neutral button of the login dialog opens the registration dialog.
        login.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AlertDialog register = dialog();
        type(register, FormFieldIds.email_address, user);
        type(register, FormFieldIds.password, "secret");
        type(register, FormFieldIds.confirm_password, "other");
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(StringIds.passwords_do_not_match), message());
        // After the mismatch message is dismissed, only the confirmation is retyped, so the test
        // relies on the registration dialog keeping the email and password already entered.
        dialog().dismiss();
        register = dialog();
        type(register, FormFieldIds.confirm_password, "secret");
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Signed in: no order and no product, so the product notice shows and the licence stays off.
        waitForDialog(app.getString(StringIds.kii_cloud_product_fetch_failed));
        assertFalse(licence.isLicensed());
        dialog().dismiss();

        // A wrong password is refused.
        unnamed.TestLicence.reset();
        activity = Robolectric.buildActivity(KiiWrapperActivity.class).setup().get();
        // startLogin is called on the presenter directly, which skips typing into the login
        // dialog.
        activity.presenter.startLogin(user, "wrong");
        waitForDialog(app.getString(StringIds.login_failed));

        // With a product on offer, the confirmation shows its description then its price, and the
        // payment is refused: still unlicensed.
        unnamed.TestLicence.reset();
        // The product is stored before sign-in so sign-in can find it. Its price 2.5 shows as the
        // text 2.5 in the confirmation.
        Database.collection("products").add(new DataObject().set("_dataType", "product").set("product_id", "1")
                .set("desc", "Pro for life").set("price", 2.5));
        activity = Robolectric.buildActivity(KiiWrapperActivity.class).setup().get();
        activity.presenter.startLogin(user, "secret");
        waitForDialog(app.getString(StringIds.kii_upgrade_iap_confirmation, "Pro for life", "2.5"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A toast is taken as the sign that the refused payment has been handled.
        TestDevice.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(licence.isLicensed());

        // An order for the product (made here, as a completed payment would) grants the licence,
        // and the main screen is relaunched.
        unnamed.TestLicence.reset();
        // The main screen is started first, so the test can later check that it finishes once the
        // licence is granted.
        final EasyVoiceRecorderActivity main = TestDevice.startMain(null).get();
        Database.user().collection("orders").add(new DataObject().set("product_id", "1"));
        activity = Robolectric.buildActivity(KiiWrapperActivity.class).setup().get();
        // waitUntil does not fail on its own, so the assertion that follows is what fails if the
        // licence never arrives.
        TestDevice.waitUntil(() -> licence.isLicensed());
        assertTrue(licence.isLicensed());
        assertTrue(main.isFinishing());
        assertEquals(app.getString(StringIds.kii_thankyou), ShadowToast.getTextOfLatestToast());
    }
}
