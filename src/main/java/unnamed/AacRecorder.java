/*
 * Configures the shared MediaRecorder for AAC audio in an MPEG-4 container, taking sample rate,
 * bitrate and channel count from AudioEncoderSettings.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaRecorder;

@TargetApi(10)
public class AacRecorder extends AbstractRecorder {
    private final AudioEncoderSettings settings;
    private final RecordingInfo info;

    public AacRecorder(Context context, AudioEncoderSettings settings, RecordingSettings prefs) {
        super(context);
        this.settings = settings;
        info = new AacRecordingInfo(context.getResources(), settings);
    }

    @Override
    protected void configure() {
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(settings.getSampleRate());
        recorder.setAudioEncodingBitRate(settings.getBitrate());

        // AbstractRecorder.start sets one channel before calling configure, so only stereo needs
        // an override here.
        if (settings.highQuality) {
            recorder.setAudioChannels(2);
        }
    }

    @Override
    public RecordingInfo getRecordingInfo() {
        return info;
    }

    @Override
    public String getFileExtension() {
        return "mp4";
    }
}
