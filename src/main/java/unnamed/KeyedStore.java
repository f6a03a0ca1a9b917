/*
 * The typeface cache's permanent store (failed loads are remembered here): a plain map that never
 * drops entries. Callers synchronize on the cache lock.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedStore {
    private final HashMap map = new HashMap();

    public Object lookup(Object key) {
        return this.map.get(key);
    }

    public void store(Object key, Object value) {
        this.map.put(key, value);
    }
}
