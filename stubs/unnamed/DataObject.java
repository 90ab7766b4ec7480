/*
 * Stand-in for one stored object of the cloud service's data store.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataObject {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public DataObject set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public String getString(String key) {
        final Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public double getDouble(String key) {
        return ((Number) values.get(key)).doubleValue();
    }
}
