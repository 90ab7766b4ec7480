/*
 * Integer constants for three named defaults, kept as compile-time static finals.
 */
package unnamed;

public final class PreferenceDefaultIds {
    public static final int abs__max_action_buttons = 0x7f0b0000;
    public static final int defaultGain = 0x7f0b0001;
    public static final int defaultNoiseGateLevel = 0x7f0b0002;
}
