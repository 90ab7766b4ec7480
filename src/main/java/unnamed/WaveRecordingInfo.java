/*
 * Describes a WAV recording by filling localized format strings with fields and estimates from a
 * StorageEstimate, and reports data rate and time remaining from its estimated size.
 */
package unnamed;

import android.content.res.Resources;

public class WaveRecordingInfo implements RecordingInfo {
    private final Resources resources;
    private final StorageEstimate encoderSettings;

    public WaveRecordingInfo(
            final Resources resources,
            final StorageEstimate encoderSettings) {
        this.resources = resources;
        this.encoderSettings = encoderSettings;
    }

    @Override
    public String getFormatDescription() {
        // The resource string takes three arguments in order: the minutes field, the number 16 or
        // 8 picked by the stereo flag, and the channel word picked by the highQuality flag.
        return String.format(resources.getString(ResourceIds.recordingFormatWave),
                encoderSettings.minutes,
                encoderSettings.stereo ? 16 : 8,
                encoderSettings.highQuality ? resources.getString(ResourceIds.stereo) : resources.getString(ResourceIds.mono));
    }

    @Override
    public String getDataRateDescription() {
        // The estimated size is passed as the byte rate, so it appears as a compact size such as
        // "1.4 MB" in the text.
        return RecordingFormatter.formatDataRate(resources.getString(ResourceIds.dataRateWave),
                encoderSettings.getEstimatedSize());
    }

    @Override
    public String getTimeRemainingDescription(final long freeBytes) {
        // The same estimated size is the divisor for the remaining-time figure, so the data-rate
        // and time-left text rest on one number.
        return RecordingFormatter.formatTimeRemaining(resources.getString(ResourceIds.estimatedTimeRemainingWave),
                freeBytes,
                encoderSettings.getEstimatedSize());
    }
}
