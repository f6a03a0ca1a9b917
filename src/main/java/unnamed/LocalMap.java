/*
 * The composition-locals map (local -> provided holder or value) as the provider code uses it:
 * an immutable Map; putValue returns a copy with one entry set. PersistentCompositionLocalMap is the instance class; empty
 * is the map with no entries.
 */
package unnamed;

import java.util.Map;

public interface LocalMap extends Map<Object, Object> {
    LocalMap empty = PersistentCompositionLocalMap.EMPTY;

    LocalMap putValue(Object key, Object value);
}
