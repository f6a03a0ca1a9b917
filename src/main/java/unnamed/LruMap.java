/*
 * A bounded LinkedHashMap used as a cache in several configurations chosen by variant. Variants 0
 * to 4 map Long keys to byte[] values and evict beyond 1024 entries (variant 0) or 64 entries. Any
 * other variant maps List keys to any value and evicts beyond 256. Every lookup and removal
 * override checks argument types first, so an argument of the wrong type, including null, is
 * treated as absent rather than reaching the parent map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    /**
     * Picks the key and value types and the size limit; every value outside 0 to 4 behaves the
     * same way.
     */
    public final int variant;

    /**
     * capacity only sizes the parent's table, because the limit comes from removeEldestEntry. With
     * accessOrder true, get and getOrDefault move an entry to the recent end, so eviction drops
     * the least recently used entry; with false it drops the oldest inserted.
     */
    public LruMap(int capacity, float loadFactor, boolean accessOrder, int variant) {
        super(capacity, loadFactor, accessOrder);
        this.variant = variant;
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (variant) {
            case 0:
                return key instanceof Long && super.containsKey((Long) key);
            case 1:
                return key instanceof Long && super.containsKey((Long) key);
            case 2:
                return key instanceof Long && super.containsKey((Long) key);
            case 3:
                return key instanceof Long && super.containsKey((Long) key);
            case 4:
                return key instanceof Long && super.containsKey((Long) key);
            default:
                return key instanceof List && super.containsKey((List) key);
        }
    }

    @Override
    public boolean containsValue(Object value) {
        switch (variant) {
            case 0:
                // A null or non-array value gives false. Arrays compare by identity under equals,
                // so a copy with equal contents is not found.
                return value instanceof byte[] && super.containsValue((byte[]) value);
            case 1:
                return value instanceof byte[] && super.containsValue((byte[]) value);
            case 2:
                return value instanceof byte[] && super.containsValue((byte[]) value);
            case 3:
                return value instanceof byte[] && super.containsValue((byte[]) value);
            case 4:
                return value instanceof byte[] && super.containsValue((byte[]) value);
            default:
                // This variant accepts any value, including null.
                return super.containsValue(value);
        }
    }

    @Override
    public final Object get(Object key) {
        switch (variant) {
            case 0:
                // Returns null both for a missing key and for a key of the wrong type, so null
                // alone can't tell them apart.
                return key instanceof Long ? (byte[]) super.get((Long) key) : null;
            case 1:
                return key instanceof Long ? (byte[]) super.get((Long) key) : null;
            case 2:
                return key instanceof Long ? (byte[]) super.get((Long) key) : null;
            case 3:
                return key instanceof Long ? (byte[]) super.get((Long) key) : null;
            case 4:
                return key instanceof Long ? (byte[]) super.get((Long) key) : null;
            default:
                return key instanceof List ? super.get((List) key) : null;
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (variant) {
            case 0:
                // For a key of the wrong type, defaultValue comes back as given. In variants 0 to
                // 4, a non-null default that is not a byte[] throws ClassCastException even when
                // the key is present.
                return key instanceof Long ? (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue) : defaultValue;
            case 1:
                return key instanceof Long ? (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue) : defaultValue;
            case 2:
                return key instanceof Long ? (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue) : defaultValue;
            case 3:
                return key instanceof Long ? (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue) : defaultValue;
            case 4:
                return key instanceof Long ? (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue) : defaultValue;
            default:
                return key instanceof List ? super.getOrDefault((List) key, defaultValue) : defaultValue;
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        switch (variant) {
            case 0:
                return key instanceof Long && value instanceof byte[] && super.remove((Long) key, (byte[]) value);
            case 1:
                return key instanceof Long && value instanceof byte[] && super.remove((Long) key, (byte[]) value);
            case 2:
                return key instanceof Long && value instanceof byte[] && super.remove((Long) key, (byte[]) value);
            case 3:
                return key instanceof Long && value instanceof byte[] && super.remove((Long) key, (byte[]) value);
            case 4:
                return key instanceof Long && value instanceof byte[] && super.remove((Long) key, (byte[]) value);
            default:
                // A null value never matches here, even if a null is stored under the key.
                return key instanceof List && value != null && super.remove((List) key, value);
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (variant) {
            case 0:
                entry.getClass();
                return super.size() > 1024;
            case 1:
                return super.size() > 64;
            case 2:
                return super.size() > 64;
            case 3:
                return super.size() > 64;
            case 4:
                entry.getClass();
                return super.size() > 64;
            default:
                return super.size() > 256;
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (variant) {
            case 0:
                // Single-argument remove: returns the removed value, or null when the key is
                // absent or of the wrong type.
                return key instanceof Long ? (byte[]) super.remove((Long) key) : null;
            case 1:
                return key instanceof Long ? (byte[]) super.remove((Long) key) : null;
            case 2:
                return key instanceof Long ? (byte[]) super.remove((Long) key) : null;
            case 3:
                return key instanceof Long ? (byte[]) super.remove((Long) key) : null;
            case 4:
                return key instanceof Long ? (byte[]) super.remove((Long) key) : null;
            default:
                return key instanceof List ? super.remove((List) key) : null;
        }
    }
}
