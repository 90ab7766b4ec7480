/*
 * Records WAVE audio through a background AudioRecordThread that writes to an AudioFileWriter,
 * either into a new file or by appending to an existing one. start must run before the methods
 * that use worker; until then, and after stop, worker is null and those calls throw
 * NullPointerException. isRecording tracks exactly that, and stop resets all state so start can
 * run again.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Supply methods to manipulate a single WAVE file.
 */
public class WavEncoder implements Encoder {

    /** Use worker thread to write with. */
    private AudioRecordThread worker;
    /** Duration in milliseconds already in the file, if appending. */
    private long baseMillis = 0;
    /** Encode the audio to a file. */
    private AudioFileWriter writer;
    /** Context of writing. */
    private final Context context;
    /** Preference settings. */
    private final RecordingSettings settings;
    /** Interested in when license needed. */
    private final LicenseChecker listener;

    public WavEncoder(Context context, RecordingSettings settings, LicenseChecker listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * Start recording.
     * @param out file to write to.
     * @param inputListener listener for audio input events.
     * @throws EncoderException when recording could not be created.
     */
    @Override
    public void start(File out, AudioInListener inputListener, ApiCompat apiCompat, boolean append) throws EncoderException {
        try {
            if (append) {
                // When appending, the writer reads the existing header, and the stored duration is
                // kept so totals include audio already in the file.
                writer = WavFiles.openForAppend(context, out, settings);
                baseMillis = writer.getDuration();
            } else
                writer = WavFiles.openWriter(context, out, settings);

            // The thread is created and started only after the writer opened successfully.
            worker = new AudioRecordThread(writer, inputListener, context, apiCompat, append, settings, listener);
            worker.startRecording();
        } catch (IOException exception) {
            AppLog.info(exception);
            throw new EncoderException(context.getString(ResourceIds.exceptionCannotWrite), exception);
        } catch (Exception e) {
            AppLog.info(e);
            throw new EncoderException(context.getString(ResourceIds.unknownAudioRecordError), e);
        }
    }

    @Override
    public RecordingInfo getRecordingInfo() {
        return writer.getFormat();
    }

    @Override
    public void setSink(RecordingBuffer sink) {
        worker.setSink(sink);
    }

    @Override
    public RecordingBuffer getSink() {
        return worker.getSink();
    }

    @Override
    public boolean isRecording() {
        return worker != null;
    }

    @Override
    public long getElapsedNanos() {
        // Multiplying baseMillis by 1,000,000 gives nanoseconds, the same unit as the worker's
        // count. For example, 2000 ms already in the file adds 2,000,000,000.
        return worker.getElapsedNanos() + (baseMillis * 1000000);
    }

    @Override
    public void setReadDivisor(int readDivisor) {
        worker.setReadDivisor(readDivisor);
    }

    @Override
    public boolean supportsPause() {
        return true;
    }

    /**
     * Stop recording.
     * This is the last operation that will be performed before closing.
     */
    @Override
    public void stop() {
        // Stopping is cooperative: request it, then wait at most two seconds for the thread to end
        // before dropping references.
        worker.requestStop();
        try {
            worker.join(2000);
            worker.isAlive();
        } catch (InterruptedException e) {
        }
        // Clearing worker makes isRecording false, so a second stop through release is skipped.
        worker = null;
        baseMillis = 0;
        writer = null;
    }

    /**
     * Release any resources.
     */
    @Override
    public void release() {
        if (isRecording())
            stop();
    }

    @Override
    public String getFileExtension() {
        return "wav";
    }

}
