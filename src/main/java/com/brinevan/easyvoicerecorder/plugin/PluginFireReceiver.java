/*
 * Turns a plugin "fire" broadcast into a RecorderService start. It scrubs corrupt extras and reads
 * the nested settings bundle. If that bundle carries a recorder action string, it starts the
 * service with that string as the intent action, and RecorderService.onStartCommand then matches
 * it against its widget action names.
 */
package com.brinevan.easyvoicerecorder.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinevan.easyvoicerecorder.service.RecorderService;

import unnamed.AppLog;
import unnamed.ObjectUtils;

/**
 * BroadcastReceiver for the "fire" Intent.
 */
public class PluginFireReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppLog.info("onReceive");
        
        // The outer extras are scrubbed first: if containsKey threw on them, they are cleared, so
        // the nested-bundle read below works on an empty bundle.
        PluginBundleUtils.clearCorruptExtras(intent);
        
        if (intent.getAction() != null && intent.getAction().equals(
                "com.twofortyfouram.locale.intent.action.FIRE_SETTING")) {
            final Bundle bundle = intent.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
            
            // The nested bundle is checked on its own; if it is corrupt it is cleared, the
            // containsKey test below fails, and no service is started.
            PluginBundleUtils.clearCorruptBundle(bundle);
            
            if (bundle != null && bundle.containsKey("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION")) {
                AppLog.info("Received plugin action " + bundle.getString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION"));
                
                final Intent serviceIntent = new Intent(context, RecorderService.class);
                // A null action string becomes "", which matches none of RecorderService's
                // actions, so the service only schedules its delayed idle check.
                serviceIntent.setAction(ObjectUtils.defaultIfNull(bundle
                        .getString("com.brinevan.easyvoicerecorder.intent.extra.RECORDER_ACTION"), ""));
                context.startService(serviceIntent);
            }
        }
    }
}
