/*
 * An access-ordered map that keeps at most capacity entries, dropping the least recently used (the
 * APFS container's block and object caches).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedMap extends LinkedHashMap {
    public final int capacity;

    public BoundedMap(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.capacity;
    }
}
