/*
 * Polls MediaRecorder.getMaxAmplitude every 100 ms on the recorder's Handler. Each reading becomes
 * one byte, written sampleCount times into the recording buffer, and long silence is reported to
 * the listener. The poller reschedules itself only while the recorder is recording.
 */
package unnamed;

import android.os.SystemClock;

class AmplitudePoller implements Runnable {
    final AbstractRecorder recorder;

    private final byte[] buffer;

    private final int sampleCount;

    AmplitudePoller(AbstractRecorder recorder) {
        this.recorder = recorder;
        buffer = new byte[1];
        int pollInterval = 100;
        int sampleInterval = RecordingBuffer.getSampleIntervalMillis();
        // With a 20 ms interval, 100 / 20 = 5 bytes per poll.
        sampleCount = pollInterval / sampleInterval;
    }

    @Override
    public void run() {
        if (recorder.recorder != null && recorder.isRecording()) {
            long uptime = SystemClock.uptimeMillis();

            int maxAmplitude = recorder.recorder.getMaxAmplitude();

            if (recorder.buffer != null) {
                // Maps the reading to a signed byte: 0 becomes -128 and 16384 becomes 0.
                buffer[0] = (byte) (maxAmplitude / 128 - 128);

                for (int i = 0; i < sampleCount; i++) {
                    recorder.buffer.write(buffer, 0, 1);
                }
            }

            if (maxAmplitude == 0) {
                recorder.silentTicks++;
            } else {
                recorder.silentTicks = 0;
            }

            // silentTicks counts zero readings in a row, so at 100 ms per poll, more than 50 of
            // them is roughly five seconds of silence.
            if (recorder.silentTicks > 50) { // after 5 seconds or so
                recorder.listener.onRecordingSilenceDetected(); // assume not getting sound
                recorder.silentTicks = 0;
            }

            // Scheduled from the uptime taken before the work, so the period stays near 100 ms
            // however long this run took.
            recorder.handler.postAtTime(this, uptime + 100); // wait 1/10th of a second
        }
    }
}
