package unnamed;

import java.io.File;

interface RecorderState {
    void start() throws EncoderException;

    void setReadDivisor(int readDivisor);

    void resume(File toResume) throws EncoderException;

    void pause();

    void stop();

    long getDuration();

    RecordingInfo getInfo();

    boolean supportsPause();
}
