/*
 * A cache holding at most maxSize entries, dropping the least recently used one when full (the
 * shared caches of ForgeSupport and SharedCaches build one; SharedCaches gives its size through a
 * function returning it).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizedCache {
    public final int maxSize;
    /** The entries, least recently used first. */
    public final LinkedHashMap<Object, Object> map;

    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > SizedCache.this.maxSize;
            }
        };
    }

    public SizedCache(Object maxSizeSource) {
        this(((Number) FunctionCalls.call(maxSizeSource)).intValue());
    }
}
