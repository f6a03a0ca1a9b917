/*
 * An immutable hash map (Guava's RegularImmutableMap) under its letter name: a copy of the given
 * entries; k is its size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class r33 extends AbstractMap {
    private final Map entries;
    public final int k;

    public r33(Map source) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(source));
        this.k = this.entries.size();
    }

    @Override
    public Object get(Object key) {
        return this.entries.get(key);
    }

    @Override
    public Set entrySet() {
        return this.entries.entrySet();
    }
}
