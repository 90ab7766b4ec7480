/*
 * Checked exception for recording failures that also keeps its message in its own field.
 */
package unnamed;

public class EncoderException extends Exception {
    private final String message;

    public EncoderException(String message) {
        super(message);
        this.message = message;
    }

    public EncoderException(String message, Throwable throwable) {
        super(message, throwable);
        this.message = message;
    }

    /**
     * Returns the stored message unchanged, such as the resource strings the recording thread
     * passes in.
     */
    @Override
    public String getLocalizedMessage() {
        return message;
    }
}
