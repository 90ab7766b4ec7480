/*
 * One collected event: named values, sent as JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one JSON object whose named values can be chained with put.
 */
public class EventRecord {
    private final JSONObject json = new JSONObject();

    /**
     * Returns this for chaining; a value JSON rejects surfaces as IllegalArgumentException.
     */
    public EventRecord put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * Returns the live object, not a copy.
     */
    public JSONObject toJson() {
        return json;
    }
}
