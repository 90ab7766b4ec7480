/*
 * Starts the app the way Android does, under Robolectric: the Application, then an activity
 * (EasyVoiceRecorderActivity unless -Dactivity names another, with -Daction as its intent action),
 * run to the resumed state. As the device it feeds a 440 Hz tone to the microphone and reports
 * free storage (TestDevice); -Dclicks=id,id taps views by id name, as a person would. It leaves a picture of
 * the window (and of a dialog on top) and a list of the visible views under target/launcher/.
 * Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.brinevan.easyvoicerecorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestDevice.setUp();
        // The cast is not checked here, so a -Dactivity class that is not an Activity fails later,
        // when buildActivity runs.
        final Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(
                System.getProperty("activity", "com.brinevan.easyvoicerecorder.ui.activity.EasyVoiceRecorderActivity"));
        final Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activityClass);
        if (System.getProperty("action") != null) {
            intent.setAction(System.getProperty("action"));
        }
        // Runs the activity to resumed with its window visible, so its views are laid out before
        // they are drawn and listed.
        final Activity activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        idle();
        // An empty -Dclicks splits into one empty name, which the length check skips. Names are
        // trimmed, so "a, b" taps a and then b.
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.length() > 0) {
                click(activity, name.trim());
                idle();
            }
        }

        // Each run overwrites the files of the previous run, because PrintWriter and
        // FileOutputStream truncate existing files.
        final File dir = new File("target/launcher");
        dir.mkdirs();
        final PrintWriter views = new PrintWriter(new File(dir, "views.txt"), "UTF-8");
        views.println("activity " + activity.getClass().getName());
        picture(activity.getWindow().getDecorView(), new File(dir, "screen.png"));
        dump(activity.getWindow().getDecorView(), views, "");
        // Only the latest dialog is pictured and listed, and only while it is still showing.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            views.println("dialog");
            picture(dialog.getWindow().getDecorView(), new File(dir, "dialog.png"));
            dump(dialog.getWindow().getDecorView(), views, "");
        }
        views.close();
    }

    /**
     * Lets 1.5 s pass in 50 ms steps, both in real time and on the main looper, so work on the
     * app's own threads can also finish.
     */
    private static void idle() throws InterruptedException {
        TestDevice.pass(1500);
    }

    private static void click(Activity activity, String name) {
        // The app's ids are searched first and then the platform's, so a name such as button1 is
        // found when the app defines no id by that name.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        View view = activity.findViewById(id);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // A view that is not in the activity is looked for in the dialog showing on top.
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("No view " + name);
        }
        view.performClick();
    }

    private static void picture(View root, File file) throws Exception {
        // Each side is at least 1 pixel, because createBitmap rejects a zero size, as a view that
        // was never laid out would give.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void dump(View view, PrintWriter out, String indent) {
        // Views that are not visible, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views without an id have ids of 0 or less (NO_ID is -1) and are listed with no id. An id
        // with no resource entry is written as # plus its hex value.
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        // One line per view: the class name, then the id name if any, then the quoted text if it
        // is a TextView with text, for example Button record "Start".
        out.println(indent + view.getClass().getSimpleName() + (id.length() > 0 ? " " + id : "")
                + (view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down is indented two more spaces.
                dump(((ViewGroup) view).getChildAt(i), out, indent + "  ");
            }
        }
    }
}
