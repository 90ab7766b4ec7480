/*
 * Holds all mutable recording state and delegates each operation to the current RecorderState:
 * IdleState, RecordingState or PausedState. The states and their helpers read and write the
 * package-visible fields directly and replace state themselves after a successful transition, so
 * the controller is a shared record behind a thin facade. currentFile is volatile because other
 * threads may read it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RecordingController {
    volatile File currentFile;

    long elapsedNanos;

    Encoder recorder;

    RecordingInfo info;

    RecordingBuffer buffer;

    boolean supportsPause;
    int readDivisor = 1;

    final Context context;
    final AudioInListener callback;

    final RecordingSettings settings;
    final LicenseChecker prefs;

    RecorderState state;

    public RecordingController(Context appContext,
                               AudioInListener callback,
                               RecordingSettings settings,
                               LicenseChecker prefs) {
        this.context = appContext;
        this.callback = callback;
        this.settings = settings;
        this.prefs = prefs;
        this.state = new IdleState(this);
    }

    public void startRecoveryCheck()
    {
        // The task is constructed here, so its Handler belongs to this thread's looper, while the
        // file check runs on the new thread.
        new Thread(new RecoveryCheckTask(context)).start();
    }

    public RecordingStatus getStatus() {
        // Returns only RECORDING, PAUSED or STOPPED; idle maps to STOPPED.
        return state instanceof RecordingState ?
                      RecordingStatus.RECORDING :
                state instanceof PausedState ?
                      RecordingStatus.PAUSED :
                      RecordingStatus.STOPPED;
    }

    public RecordingInfo getInfo() {
        return state.getInfo();
    }

    public RecordingBuffer getBuffer() {
        return buffer;
    }

    public boolean supportsPause() {
        // Reports the current state's supports-pause flag.
        return state.supportsPause();
    }

    public File getFile() {
        return currentFile;
    }

    public String getFileName() {
        return currentFile == null ? null : currentFile.getName();
    }

    public void setReadDivisor(int readDivisor) {
        state.setReadDivisor(readDivisor);
    }

    public boolean hasFile() {
        // A file counts only if it still exists on disk, so a deleted recording makes pause fall
        // through to stop.
        return currentFile != null && currentFile.exists();
    }

    public long getDuration() {
        return state.getDuration();
    }

    public boolean isFileValid() {
        return currentFile != null && EncoderFactory.isFileEncodingSupported(currentFile);
    }

    public void start() throws EncoderException
    {
        state.start();
    }

    public void resume(File file) throws EncoderException
    {
        state.resume(file);
    }

    public void pause()
    {
        state.pause();
    }

    public void stop()
    {
        state.stop();
    }
}
