/*
 * Estimates a file size from a duration in minutes, doubling the figure once for stereo and once
 * more for high quality.
 */
package unnamed;

public class StorageEstimate {
	// ============= Instance Variables =======================================
	public final int minutes;
	public final boolean stereo;
	public final boolean highQuality;

	// ============= Constructor ==============================================

	public StorageEstimate(int minutes, boolean stereo, boolean highQuality) {
		this.minutes = minutes;
		this.stereo = stereo;
		this.highQuality = highQuality;
	}

	// ============= Public Methods ===========================================

	/**
	 * @return The File's estimated size.
	 */
	public int getEstimatedSize() {
		// 60 seconds per minute.
		int estimatedBytes = 60 * minutes;

		// double for stereo.
		if (stereo) {
			estimatedBytes *= 2;
		}

		// double for high quality.
		if (highQuality) {
			estimatedBytes *= 2;
		}

		// Example: 10 minutes, stereo and high quality gives 60 * 10 * 2 * 2 = 2400.
		return estimatedBytes;
	}
}
