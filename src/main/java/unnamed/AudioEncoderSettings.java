/*
 * Derives the encoder's bitrate and sample rate from an AudioQuality tier plus a high-quality
 * flag, and offers size figures built from that bitrate. The bitrate is the tier's base AAC rate,
 * scaled by 1.5 when highQuality is set, while the sample rate depends on the tier alone.
 */
package unnamed;

import android.os.Build;

/**
 * The AudioEncoderSettings hold the Audio encoder settings that are used for the apps Recording
 * Engine.
 */
public class AudioEncoderSettings {

  // ============= Constants ================================================

  // The factor by which the Bit Rate is raised when high quality is set.
  private static final float HQ_FACTOR = 1.5f;
  // The Sample Rate used for every quality except Low.
  private static final int HIGH_SAMPLE_RATE = 44100;
  // The Sample Rate used when the AudioQuality is set to Low.
  private static final int LOW_SAMPLE_RATE = 16000;
  // The Bit Rate used when the AudioQuality is set to High.
  private static final int AAC_HIGH_BITRATE = 64000;
  // The Bit Rate used when the AudioQuality is set to Med.
  private static final int AAC_MED_BITRATE = 48000;
  // The Bit Rate used when the AudioQuality is set to Low.
  private static final int AAC_LOW_BITRATE = 24000;

  // ============= Instance Variables =======================================

  // True if the Bit Rate is raised by HQ_FACTOR.
  public final boolean highQuality;

  // The Audio Quality that the Recording File will be saved in.
  private final AudioQuality quality;

  // ============= Constructor ==============================================

  public AudioEncoderSettings(AudioQuality quality, boolean highQuality) {
    this.quality = quality;
    this.highQuality = highQuality;
  }

  /**
   * @return True if the device runs API level 10 or later; false otherwise.
   */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= 10;
  }

  /**
   * @return The Audio Encoder's BitRate - in Kilobits per Second.
   */
  public int getBitrateKbps() {
    // Integer division truncates: LOW with highQuality gives 36000 bits per second, reported as
    // 36.
    return getBitrate() / 1000;
  }

  /**
   * @return The Audio Encoder's Bytes per Minute of Audio.
   */
  public int getBytesPerMinute() {
    // Bits per second times 60, divided by 8 bits per byte; for HIGH without highQuality, 64000 *
    // 60 / 8 = 480000 bytes.
    return getBitrate() * 60 / 8;
  }

  /**
   * @return The Audio Encoder's BitRate.
   */
  public int getBitrate() {
    float factor = 1.0f;
    if (highQuality) {
      factor = HQ_FACTOR;
    }

    final int bitrate;
    // Switching on a null quality throws NullPointerException. Example: MEDIUM with highQuality
    // gives (int) (48000 * 1.5) = 72000.
    switch (quality) {
      case HIGH:
        bitrate = (int) ((float) AAC_HIGH_BITRATE * factor);
        break;
      case MEDIUM:
        bitrate = (int) ((float) AAC_MED_BITRATE * factor);
        break;
      case LOW:
      // Among the current constants only LOW reaches this branch; default just keeps the result
      // always assigned.
      default:
        bitrate = (int) ((float) AAC_LOW_BITRATE * factor);
    }

    return bitrate;
  }

  /**
   * @return The Audio Sample Rate.
   */
  public int getSampleRate() {
    final int sampleRate;
    switch (quality) {
      // Only LOW drops to 16000 Hz; MEDIUM and HIGH both use 44100 Hz.
      case LOW:
        sampleRate = LOW_SAMPLE_RATE;
        break;
      default:
        sampleRate = HIGH_SAMPLE_RATE;
        break;
    }

    return sampleRate;
  }
}
