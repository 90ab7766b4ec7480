/*
 * Silence-handling choices; the recording thread passes the current one to its processor with
 * every read.
 */
package unnamed;

public enum SilenceMode {
    OFF, SILENCE, DROP
}
