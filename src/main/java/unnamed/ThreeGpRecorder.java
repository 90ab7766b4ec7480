/*
 * Configures the shared MediaRecorder for AMR narrowband audio in a 3GP container, leaving rate
 * and bitrate to MediaRecorder defaults; the reported info comes from AmrRecordingInfo with
 * BitrateDefaults.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

public class ThreeGpRecorder extends AbstractRecorder {
    private final RecordingInfo info;

    public ThreeGpRecorder(Context context, RecordingSettings prefs) {
        super(context);
        info = new AmrRecordingInfo(context.getResources(), new BitrateDefaults());
    }

    @Override
    protected void configure() {
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    @Override
    public RecordingInfo getRecordingInfo() {
        return info;
    }

    @Override
    public String getFileExtension() {
        return "3gp";
    }
}
