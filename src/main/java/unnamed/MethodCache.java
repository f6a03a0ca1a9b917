/*
 * A cache of reflected methods and classes by name (the versioned-parcel helpers' read, write and
 * parcelizer caches).
 */
package unnamed;

import java.util.HashMap;

public final class MethodCache extends HashMap<String, Object> {
    public MethodCache(int initialCapacity) {
        super(Math.max(initialCapacity, 4));
    }
}
