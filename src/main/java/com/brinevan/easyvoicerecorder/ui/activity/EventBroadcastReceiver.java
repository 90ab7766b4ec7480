/*
 * Receives the main screen's broadcasts: tab switches, the EULA answer and a relaunch (sent when
 * the licence is granted, so the screen is rebuilt for it).
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EventBroadcastReceiver extends BroadcastReceiver {
    final EasyVoiceRecorderActivity activity;

    EventBroadcastReceiver(EasyVoiceRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("BROADCAST_SWITCH_TO_RECORDING_TAB".equals(action)) {
            activity.getSupportActionBar().setSelectedNavigationItem(0);
        } else if ("BROADCAST_SWITCH_TO_FILE_LIST_TAB".equals(action)) {
            activity.getSupportActionBar().setSelectedNavigationItem(1);
        } else if ("BROADCAST_EULA_ACCEPTED".equals(action)) {
            activity.startupSettings.setAcceptedEula();
        } else if ("BROADCAST_EULA_REJECTED".equals(action)) {
            activity.finish();
        } else if ("BROADCAST_RELAUNCH_MAIN_ACTIVITY".equals(action)) {
            activity.finish();
            activity.startActivity(new Intent(activity, EasyVoiceRecorderActivity.class));
        }
    }
}
