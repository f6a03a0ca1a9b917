/*
 * An immutable map (Guava's ImmutableMap): lookups as any map; no mutators.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class ImmutableMap extends AbstractMap {
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
