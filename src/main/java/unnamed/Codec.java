/*
 * The second step of the hidden-string chain. It decodes nothing: it returns the text's own bytes.
 */
package unnamed;

public final class Codec {
    private Codec() {
    }

    public static byte[] decode(String text) {
        return text.getBytes();
    }
}
