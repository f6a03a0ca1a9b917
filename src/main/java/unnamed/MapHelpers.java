/*
 * Kotlin map helpers under the names their callers use: mapCapacity, putAll(pairs), toMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static int mapCapacity(int expectedSize) {
        return StringResources.mapCapacity(expectedSize);
    }

    public static void putAll(Map map, Object[] pairs) {
        StringResources.putAll(map, pairs);
    }

    /** An insertion-ordered copy of map. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> toMap(Map map) {
        return new LinkedHashMap<K, V>(map);
    }
}
