/*
 * Returns a new, empty, raw-typed HashMap.
 */
package unnamed;

import java.util.HashMap;

public class MapFactory {
    public static HashMap newHashMap() {
        return new HashMap();
    }
}
