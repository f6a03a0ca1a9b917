/*
 * The map behind a NameRuleSet (Kotlin's MapBuilder as SetBuilder uses it): keys with a live
 * size field, and freeze, after which it refuses changes.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class BackingMap {
    private final LinkedHashMap map = new LinkedHashMap();
    public int size;
    private boolean frozen;

    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    /** Adds key; false when it was already there. */
    public boolean put(Object key) {
        if (this.frozen) {
            throw new UnsupportedOperationException("the set is read-only");
        }
        if (this.map.containsKey(key)) {
            return false;
        }
        this.map.put(key, Boolean.TRUE);
        this.size = this.map.size();
        return true;
    }

    public void freeze() {
        this.frozen = true;
    }

    public java.util.Iterator keys() {
        return this.map.keySet().iterator();
    }
}
