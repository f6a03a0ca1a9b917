/*
 * Kotlin Map.toMap: an insertion-ordered copy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMap_extensionsKt {
    private LinkedHashMap_extensionsKt() {
    }

    public static Map copyToMap(Map map) {
        // LinkedHashMap keeps the source map's iteration order, so the copy iterates as the
        // original did.
        return new LinkedHashMap(map);
    }
}
