/*
 * Null helpers.
 */
package unnamed;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Untyped form of defaultIfNull: the result is an Object, and it is null only when both values
     * are null.
     */
    public static Object firstNonNull(Object first, Object second) {
        return first != null ? first : second;
    }
}
