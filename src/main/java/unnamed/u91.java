/*
 * Kotlin's MapBuilder (buildMap's map) under its letter name: a mutable insertion-ordered map; g is
 * its size (kept in step with every change), h the read-only flag that build sets, g() fails once
 * the map is read-only (checkIsMutable), i the shared empty built map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u91 extends LinkedHashMap {
    public static final u91 i;

    static {
        i = new u91();
        i.h = true;
    }

    public int g;
    public boolean h;

    /** checkIsMutable. */
    public final void g() {
        if (this.h) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        g();
        Object old = super.put(key, value);
        this.g = size();
        return old;
    }

    @Override
    public void putAll(Map m) {
        g();
        super.putAll(m);
        this.g = size();
    }

    @Override
    public Object remove(Object key) {
        g();
        Object old = super.remove(key);
        this.g = size();
        return old;
    }

    @Override
    public void clear() {
        g();
        super.clear();
        this.g = 0;
    }
}
