/*
 * Describes an AMR recording using fixed localized text for format and data rate, and uses the
 * default bitrate from BitrateDefaults to estimate time remaining.
 */
package unnamed;

import android.content.res.Resources;

public class AmrRecordingInfo implements RecordingInfo {
    private final Resources resources;
    private final BitrateDefaults encoderSettings;

    public AmrRecordingInfo(
            final Resources resources,
            final BitrateDefaults encoderSettings) {
        this.resources = resources;
        this.encoderSettings = encoderSettings;
    }

    @Override
    public String getFormatDescription() {
        // The channel word is always "mono", because nothing in this class reads a channel
        // setting.
        return resources.getString(ResourceIds.recordingFormatAmr, resources.getString(ResourceIds.mono));
    }

    @Override
    public String getDataRateDescription() {
        // The data-rate text is taken as-is from resources, with no computed number in it.
        return resources.getString(ResourceIds.dataRateAmr);
    }

    @Override
    public String getTimeRemainingDescription(final long freeBytes) {
        // The free bytes are divided by getDefaultBitrate(), and the result is shown as minutes.
        return RecordingFormatter.formatTimeRemaining(resources.getString(ResourceIds.estimatedTimeRemainingAmr), freeBytes, encoderSettings.getDefaultBitrate());
    }
}
