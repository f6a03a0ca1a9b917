/*
 * A mutable hash map under the name the code uses for Compose's MutableScatterMap: get/put plus
 * contains (has key), getOrNull and set.
 */
package unnamed;

import java.util.HashMap;

public class ValueMap extends HashMap<Object, Object> {
    public ValueMap() {
    }

    public final boolean contains(Object key) {
        return containsKey(key);
    }

    public final Object getOrNull(Object key) {
        return get(key);
    }

    public final void set(Object key, Object value) {
        put(key, value);
    }
}
