/*
 * Supplies the recording duration from the bound recorder service, or 0 while no service is
 * connected.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import com.brinevan.easyvoicerecorder.service.RecorderService;

import unnamed.ElapsedTimeSource;

class RecordingDurationProvider implements ElapsedTimeSource {
    final RecorderFragment fragment;

    RecordingDurationProvider(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public long getElapsedMillis() {
        if (fragment.recorderServiceConnection.getService() != null) {
            // Long division drops the remainder, so a service value of 2,500,000 returns 2.
            return fragment.recorderServiceConnection.getService().getRecordingDuration() / 1000000L;
        } else {
            return 0;
        }
    }
}
