/*
 * ScopeIndex operations as static helpers, under the names the layout observer calls.
 */
package unnamed;

public final class ScopeMaps {
    private ScopeMaps() {
    }

    public static boolean removeScope(ScopeIndex map, Object key, Object scope) {
        return map.remove(key, scope);
    }

    public static void removeKey(ScopeIndex map, Object key) {
        map.removeKey(key);
    }
}
