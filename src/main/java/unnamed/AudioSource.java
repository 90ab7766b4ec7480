/*
 * Maps each recording-source constant to the matching MediaRecorder.AudioSource integer id through
 * a switch in getSourceId.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.os.Build;

public enum AudioSource {
    CAMCORDER,
    MIC,
    SYSTEM_DEFAULT,
    VOICE_COMMUNICATIONS,
    VOICE_RECOGNITION;

    /**
     * @return integer id for this {@link AudioSource}'s corresponding
     *         {@link android.media.MediaRecorder.AudioSource} value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int getSourceId() {
        final int ret;
        switch (this) {
            case SYSTEM_DEFAULT:
                ret = MediaRecorder.AudioSource.DEFAULT;
                break;
            case CAMCORDER:
                ret = MediaRecorder.AudioSource.CAMCORDER;
                break;
            case VOICE_RECOGNITION:
                ret = MediaRecorder.AudioSource.VOICE_RECOGNITION;
                break;
            case VOICE_COMMUNICATIONS:
                // VOICE_COMMUNICATIONS maps to the platform's VOICE_COMMUNICATION constant.
                ret = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                break;
            case MIC:
            // MIC shares the default branch, so a constant without its own case also yields the
            // microphone id.
            default:
                ret = MediaRecorder.AudioSource.MIC;
                break;
        }

        return ret;
    }
}
