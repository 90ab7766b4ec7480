/*
 * The first step of the hidden-string chain. The strings stay hidden: both calls hand back their
 * input unchanged, so nothing throws and nothing is revealed.
 */
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }

    public static String decodeRange(String encoded, int start, int length) {
        return encoded;
    }
}
