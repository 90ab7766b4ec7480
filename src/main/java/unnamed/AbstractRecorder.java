/*
 * Base for encoders driven by Android's MediaRecorder. start picks the audio source, lets the
 * subclass set format and encoder through configure, prepares and starts the recorder, then notes
 * the start time and begins amplitude polling on the Handler. stop and the error and info
 * callbacks tear the recorder down again. startNanos doubles as the recording flag: -1 means idle,
 * and any other value is the System.nanoTime of the start. Package-visible fields are shared with
 * AmplitudePoller, which reads the recorder and buffer and updates silentTicks.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;
import java.io.IOException;

public abstract class AbstractRecorder implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener, Encoder {
    private static final String TAG = AbstractRecorder.class.getSimpleName();

    protected final MediaRecorder recorder = new MediaRecorder();

    private final Runnable amplitudeMonitor;
    private final LicenseChecker prefs;

    private File file;

    AudioInListener listener;

    final Handler handler;
    protected final Context context;

    RecordingBuffer buffer;

    int silentTicks;

    private long startNanos = -1;

    public AbstractRecorder(Context context) {
        this.context = context;
        // The Handler binds to the looper of the thread that constructs this recorder, and
        // amplitude polling runs on that looper.
        handler = new Handler();
        amplitudeMonitor = new AmplitudePoller(this);
        recorder.setOnErrorListener(this);
        recorder.setOnInfoListener(this);

        BaseApplication application = (BaseApplication) context.getApplicationContext();
        prefs = application.getComponent().getLicenseChecker();
    }

    @Override
    public void start(File output, AudioInListener listener, ApiCompat apiCompat, boolean canRetryOnException) throws EncoderException {
        file = output;
        this.listener = listener;

        int audioSource;

        // Unlicensed use always records from the microphone; only a licensed app honours the
        // configured source.
        if (prefs.isLicensed()) {
            audioSource = apiCompat.audioSource.getSourceId();
        } else {
            audioSource = MediaRecorder.AudioSource.MIC;
        }

        // MediaRecorder needs the source set before the output format, so configure must run after
        // this and before prepare.
        recorder.setAudioSource(audioSource);
        recorder.setAudioChannels(1);
        configure();
        recorder.setOutputFile(output.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            AppLog.log(e);
            // reset returns the recorder to its initial state so it can be configured again; a
            // leftover file of 4096 bytes or less is removed.
            recorder.reset();
            deleteIfTooSmall(output);
            throw new EncoderException(context.getString(ResourceIds.exceptionCannotWrite), e);
        }

        try {
            recorder.start();
        } catch (RuntimeException e) {
            AppLog.log(e);
            recorder.reset();
            deleteIfTooSmall(output);
            throw new EncoderException(context.getString(ResourceIds.exceptionCannotStartMediaRecorder), e);
        }

        // Set only after a successful start, so isRecording stays false when start throws.
        startNanos = System.nanoTime();

        handler.post(amplitudeMonitor);
    }

    private void deleteIfTooSmall(File output) {
        // Files of 4096 bytes or fewer are treated as holding no usable audio.
        if (output.length() <= 4096) {
            AppLog.log("Deleting file " + output);
            output.delete();
        }
    }

    @Override
    public boolean isRecording() {
        return startNanos != -1;
    }

    protected abstract void configure();

    @Override
    public long getElapsedNanos() {
        // Nanoseconds elapsed since start, and -1 when idle.
        return startNanos != -1 ? System.nanoTime() - startNanos : -1;
    }

    @Override
    public void setReadDivisor(int readDivisor) {
    }

    @Override
    public void stop() {
        try {
            // MediaRecorder.stop throws when nothing usable was captured; the reset below still
            // runs.
            recorder.stop();
        } catch (RuntimeException e) {
            // we don't care
        }

        recorder.reset();
        // A callback that comes after an earlier stop finds no file left to check.
        if (file != null) {
            deleteIfTooSmall(file);
        }
        file = null;
        startNanos = -1;
    }

    @Override
    public void release() {
        if (isRecording()) {
            stop();
        }

        recorder.release();
    }

    @Override
    public void onInfo(MediaRecorder recorderArg, int what, int extra) {
        switch (what) {
            // Both limits report the max-duration message. The listener is told only after the
            // recorder has been stopped.
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                stop();
                listener.onRecordingError(new EncoderException(context.getString(ResourceIds.mediaRecordErrorStoppedForMaxDuration)));
                break;
            case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN:
                stop();
                listener.onRecordingError(new EncoderException(context.getString(ResourceIds.mediaRecordErrorStoppedForUnknownReason)));
                break;
            default:
                break; // ignore!
        }
    }

    @Override
    public void onError(MediaRecorder recorderArg, int what, int extra) {
        AppLog.error("onError(): what = " + what + ", extra = " + extra);

        stop();
        listener.onRecordingError(new EncoderException(context.getString(ResourceIds.unknownMediaRecordError)));
    }

    @Override
    public void setSink(RecordingBuffer buffer) {
        // A null sink gets a fresh RecordingBuffer, so getSink never returns null after this call.
        if (buffer != null) {
            this.buffer = buffer;
        } else {
            this.buffer = new RecordingBuffer();
        }
    }

    @Override
    public RecordingBuffer getSink() {
        return buffer;
    }

    @Override
    public boolean supportsPause() {
        return false;
    }
}
