/*
 * Hands the screen, alarm and package broadcasts to the collector agent.
 */
package com.brivelor.cloud.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		CollectorAgent.processIntent(intent);
	}
}
