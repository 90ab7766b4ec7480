/*
 * A typed value describing the device: 1 text, 2 boolean, 3 long, 4 int, 5 double.
 */
package unnamed;

/**
 * Holds one value with its type code and returns it through the getter for that type. The caller
 * reads the code first and then calls the matching getter.
 */
public class EnvironmentValue {
    private final int type;
    private final Object value;

    EnvironmentValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    /**
     * Each getter casts directly, so calling one that does not match the code throws
     * ClassCastException.
     */
    public String getStringValue() {
        return (String) value;
    }

    public boolean getBooleanValue() {
        return (Boolean) value;
    }

    public long getLongValue() {
        return (Long) value;
    }

    public int getIntValue() {
        return (Integer) value;
    }

    public double getDoubleValue() {
        return (Double) value;
    }
}
