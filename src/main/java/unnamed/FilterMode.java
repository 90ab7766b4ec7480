/*
 * Three states for a filter setting: forced on, forced off, or left to the system default.
 */
package unnamed;

public enum FilterMode {
    FILTER_ENABLED,
    FILTER_DISABLED,
    FILTER_SYSTEM_DEFAULT
}
