/*
 * A multimap from keys to sets of scopes (Compose's ScopeMap): which observation scopes read a
 * state, or which derived states depend on a state. Scope sets keep insertion order.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ScopeIndex {
    public final HashMap<Object, LinkedHashSet<Object>> map = new HashMap<>();

    /** Adds scope to key's set; whether it was not there yet. */
    public boolean add(Object key, Object scope) {
        return this.map.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(scope);
    }

    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    /** The scopes of key (empty when none). */
    public Set get(Object key) {
        Set scopes = this.map.get(key);
        return scopes != null ? scopes : java.util.Collections.emptySet();
    }

    /** Removes scope from key's set, dropping the key when its set is left empty. */
    public boolean remove(Object key, Object scope) {
        LinkedHashSet<Object> scopes = this.map.get(key);
        if (scopes == null) {
            return false;
        }
        boolean removed = scopes.remove(scope);
        if (scopes.isEmpty()) {
            this.map.remove(key);
        }
        return removed;
    }

    /** Removes key with all its scopes. */
    public void removeKey(Object key) {
        this.map.remove(key);
    }

    public void clear() {
        this.map.clear();
    }

    public int size() {
        return this.map.size();
    }
}
