/*
 * Describes an AAC recording by filling localized format strings from the encoder settings: the
 * format with bitrate and channel mode, the data rate, and the estimated time left for a given
 * free space.
 */
package unnamed;

import android.content.res.Resources;

public class AacRecordingInfo implements RecordingInfo {
    private final Resources resources;
    private final AudioEncoderSettings encoderSettings;

    public AacRecordingInfo(
            final Resources resources,
            final AudioEncoderSettings encoderSettings) {
        this.resources = resources;
        this.encoderSettings = encoderSettings;
    }

    @Override
    public String getFormatDescription() {
        final int bitrateKbps = encoderSettings.getBitrateKbps();
        // The resource string takes the bitrate in kbps first and the localized "stereo" or "mono"
        // word second, in that order.
        return String.format(resources.getString(ResourceIds.recordingFormatAac),
                bitrateKbps,
                encoderSettings.highQuality ? resources.getString(ResourceIds.stereo) : resources.getString(ResourceIds.mono));
    }

    @Override
    public String getDataRateDescription() {
        // The bytes-per-minute figure goes through the compact byte formatter, so 120000 gives
        // "120 kB" inside the data-rate text.
        return RecordingFormatter.formatDataRate(resources.getString(ResourceIds.dataRateAac),
                encoderSettings.getBytesPerMinute());
    }

    @Override
    public String getTimeRemainingDescription(final long freeBytes) {
        // The free space is divided by the same bytes-per-minute value used for the data rate, so
        // the two descriptions stay consistent with each other.
        return RecordingFormatter.formatTimeRemaining(resources.getString(ResourceIds.estimatedTimeRemainingAac),
                freeBytes,
                encoderSettings.getBytesPerMinute());
    }
}
