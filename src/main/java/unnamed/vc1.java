/*
 * Kotlin's MapBuilder as a SetBuilder keeps it (under its letter name): an insertion-ordered map
 * whose n is its size (kept in step with every change); b() is build, after which the map is
 * read-only (changes throw UnsupportedOperationException).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class vc1 extends LinkedHashMap {
    public int n;
    private boolean readOnly;

    private void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** build: the map becomes read-only. */
    public final vc1 b() {
        checkIsMutable();
        this.readOnly = true;
        return this;
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        Object old = super.put(key, value);
        this.n = size();
        return old;
    }

    @Override
    public void putAll(Map m) {
        checkIsMutable();
        super.putAll(m);
        this.n = size();
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable();
        Object old = super.remove(key);
        this.n = size();
        return old;
    }

    @Override
    public void clear() {
        checkIsMutable();
        super.clear();
        this.n = 0;
    }
}
