/*
 * Kotlin putAll(vararg pairs): each pair's first is put as a key with its second as the value.
 */
package unnamed;

import java.util.Map;

public final class MapFill {
    private MapFill() {
    }

    public static void putAll(Map map, ValuePair[] pairs) {
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
