/*
 * The audio encodings a recording can use.
 */
package unnamed;

public enum AudioFormat {
    WAVE,
    AMR,
    AAC
}
