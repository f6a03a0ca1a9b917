/*
 * Immutable key-value pair usable as a Map.Entry, whose equality depends on kind: kind 0 follows
 * the Map.Entry contract by key and value, and other kinds use identity. setValue always throws,
 * so an entry never changes after construction.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry<K, V> implements Map.Entry<K, V>, PersistentCollection {
    public final int kind;
    public final K key;
    public final V value;

    public ReadOnlyEntry(int kind, K key, V value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object that) {
        Map.Entry entry;
        switch (kind) {
            case 0:
                if (that instanceof Map.Entry) {
                    entry = (Map.Entry) that;
                } else {
                    entry = null;
                }
                // Any Map.Entry with an equal key and value matches, whatever its class; nulls are
                // compared through Objects2.equal.
                if (entry == null || !Objects2.equal(entry.getKey(), key) || !Objects2.equal(entry.getValue(), getValue())) {
                    return false;
                }
                return true;
            default:
                // Non-zero kinds fall back to identity equality and identity hash.
                return super.equals(that);
        }
    }

    @Override
    public final K getKey() {
        switch (kind) {
            case 0:
                return key;
            default:
                return key;
        }
    }

    @Override
    public V getValue() {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                Object obj = key;
                int i = 0;
                int hashCode = obj != null ? obj.hashCode() : 0;
                V value = getValue();
                if (value != null) {
                    i = value.hashCode();
                }
                // Key hash XOR value hash, with null counting as 0, so the hash agrees with equals
                // for kind 0.
                return hashCode ^ i;
            default:
                return super.hashCode();
        }
    }

    /**
     * Throws for every kind, so the entry stays read-only.
     */
    @Override
    public V setValue(V obj) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final String toString() {
        int i = kind;
        Object obj = key;
        switch (i) {
            case 0:
                return obj + "=" + getValue();
            default:
                return obj + "=" + value;
        }
    }
}
