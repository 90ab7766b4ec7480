/*
 * Quality tiers that AudioEncoderSettings maps to bitrates and sample rates.
 */
package unnamed;

/**
 * The Audio Quality that is to be used to save Audio Files and Recordings for the App to use for
 * this devices Recording Engine.
 */
public enum AudioQuality {

  LOW,

  MEDIUM,

  HIGH
}
