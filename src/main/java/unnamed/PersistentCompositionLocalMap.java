/*
 * Compose's PersistentCompositionLocalMap: the composition locals in
 * effect at a point of the composition (local -> value), read-only. The composer's locals reader
 * builds these (Composer.MapLocalReader), so composer.l() is always one.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PersistentCompositionLocalMap extends AbstractMap<Object, Object> implements Ref, LocalMap, LocalsMap {
    public static final PersistentCompositionLocalMap EMPTY = new PersistentCompositionLocalMap(Collections.emptyMap());

    private final Map<Object, Object> values;

    public PersistentCompositionLocalMap(Map<?, ?> values) {
        this.values = Collections.unmodifiableMap(new HashMap<Object, Object>(values));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return this.values.entrySet();
    }

    @Override
    public Object get(Object key) {
        return this.values.get(key);
    }

    /** A copy of this map with key set to value. */
    @Override
    public LocalMap putValue(Object key, Object value) {
        HashMap<Object, Object> copy = new HashMap<Object, Object>(this.values);
        copy.put(key, value);
        return new PersistentCompositionLocalMap(copy);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.values.containsKey(key);
    }

    @Override
    public int size() {
        return this.values.size();
    }
}
