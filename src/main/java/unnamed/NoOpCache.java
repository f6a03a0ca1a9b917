/*
 * A cache that keeps nothing: every lookup misses and every store is dropped (SharedCaches' second
 * holder, beside the sized LRU cache).
 */
package unnamed;

public final class NoOpCache {
    public Object get(Object key) {
        return null;
    }

    public void put(Object key, Object value) {
    }
}
