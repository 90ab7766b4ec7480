/*
 * Repairs an unfinished WAV file by rewriting its header size fields from the actual file length.
 * Files shorter than the 44-byte header hold no audio, so they are deleted and still reported as
 * recoverable.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class WavRecoverableChecker implements RecoverableFileChecker {
    @Override
    public boolean isRecoverable(File file) {
        boolean isRecoverable;

        if (file.length() < 44) {
            // The file is deleted here, so it no longer exists when this branch returns true.
            isRecoverable = true;
            AppLog.log("Deleting file " + file);
            file.delete();
        } else {
            RandomAccessFile rf = null;
            FileChannel channel = null;
            try {
                rf = new RandomAccessFile(file, "rw");
                channel = rf.getChannel();
                WavWriter wavWriter = new WavWriter(channel);
                // finish rewrites only the RIFF and data sizes and relies on the rest of the
                // header already being in place.
                wavWriter.finish();
                isRecoverable = true;
            } catch (FileNotFoundException fnfe) {
                isRecoverable = false;
                AppLog.log("File " + file + " could not be opened!", fnfe);
            } catch (IOException io) {
                isRecoverable = false;
                AppLog.warn("Unable to recover file " + rf, io);
            } finally {
                try {
                    try {
                        if (channel != null) {
                            // Forces content and metadata to storage before closing, so the
                            // patched sizes persist.
                            channel.force(true);
                        }
                    } finally {
                        if (rf != null) {
                            rf.close();
                        }
                    }
                } catch (IOException io) {
                    AppLog.log("Unable to close file " + rf, io);
                }
            }
        }
        return isRecoverable;
    }
}
