/*
 * Contract for an audio encoder: it is started with an output file, listener, ApiCompat config and
 * append flag, then stopped and released, and it can report its recording state, elapsed time and
 * file extension.
 */
package unnamed;

import java.io.File;

public interface Encoder {
    void setReadDivisor(int readDivisor);

	boolean isRecording();

	boolean supportsPause();

    long getElapsedNanos();

    RecordingInfo getRecordingInfo();

    void setSink(RecordingBuffer sink);

    RecordingBuffer getSink();

    void start(File outputFile, AudioInListener listener, ApiCompat config, boolean append) throws EncoderException;

    void stop();

    void release();

    String getFileExtension();
}
