/*
 * The Contact us screen: send feedback by e-mail, with or without the app's log attached. A log
 * file is put in the pending set so the screen can delete it once the e-mail app has read it.
 */
package com.brinevan.easyvoicerecorder.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.LayoutIds;
import unnamed.AppLog;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * A static helper with a private constructor; nothing is kept between calls, apart from what is
 * added to the caller's pending set.
 */
public final class ContactUsView {
    private ContactUsView() {
    }

    /**
     * pendingItems is a raw Set owned by the caller, which is why the handler below adds to it
     * with unchecked warnings suppressed.
     */
    public static View create(final Activity activity, final AnalyticsTracker analytics, final Set pendingItems) {
        final View view = activity.getLayoutInflater().inflate(LayoutIds.help_contact_us, null);
        view.findViewById(ViewIds.sendFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain feedback passes a null attachment, so send leaves out EXTRA_STREAM.
                send(activity, ResourceIds.sendEmailSubject, ResourceIds.sendEmailText, ResourceIds.sendFeedbackTitle, null);
            }
        });
        view.findViewById(ViewIds.sendFeedbackAndLogs).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                // The external cache directory is used when there is one, and the internal cache
                // when getExternalCacheDir returns null. The millisecond timestamp gives each tap
                // a new file name.
                final File log = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                        "log-" + System.currentTimeMillis() + ".txt");
                try {
                    // The log must be written before anything else happens; if dumping throws, the
                    // file is neither tracked nor sent and the failure is only logged.
                    AppLog.dumpTo(log);
                    // The file is added to the pending set before sending, so it is tracked even
                    // if no e-mail app is found.
                    pendingItems.add(log);
                    send(activity, ResourceIds.sendLogsSubject, ResourceIds.sendLogsText, ResourceIds.sendLogsTitle, log);
                } catch (IOException e) {
                    AppLog.logError("Could not write the log", e);
                }
            }
        });
        return view;
    }

    private static void send(Activity activity, int subject, int text, int title, File attachment) {
        final Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle e-mail rather than every
        // app that accepts text.
        email.setType("message/rfc822");
        // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(ResourceIds.sendEmailRecipient)});
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subject));
        email.putExtra(Intent.EXTRA_TEXT, activity.getString(text));
        // The file is attached as a file URI only when there is an attachment.
        if (attachment != null) {
            email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
        }
        try {
            // If no app can take the e-mail, the exception is caught and a toast is shown, and the
            // chooser never opens.
            activity.startActivity(Intent.createChooser(email, activity.getString(title)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, ResourceIds.noEmailApp, Toast.LENGTH_LONG).show();
        }
    }
}
