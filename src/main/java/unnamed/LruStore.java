/*
 * The typeface cache's store of recent loads: keeps the most recently used entries, up to
 * maxSize, dropping the least recently used one beyond that. Callers synchronize on the cache lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruStore {
    private final LinkedHashMap map;

    public LruStore(int maxSize) {
        this.map = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };
    }

    public Object lookup(Object key) {
        return this.map.get(key);
    }

    public void store(Object key, Object value) {
        this.map.put(key, value);
    }
}
