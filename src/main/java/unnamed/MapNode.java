/*
 * An immutable map node holding key -> value entries: remove and put answer a new node and leave
 * this one as it is (copy on write), remove answers this node when the key is absent and null when
 * the last entry goes.
 */
package unnamed;

import java.util.HashMap;

public final class MapNode {
    private final HashMap<Object, Object> entries;

    public MapNode(HashMap<Object, Object> entries) {
        this.entries = entries;
    }

    public Object get(int hash, Object key, int shift) {
        return this.entries.get(key);
    }

    public boolean containsKey(int hash, Object key, int shift) {
        return this.entries.containsKey(key);
    }

    /** Without key: this node when key is absent, null when nothing is left. */
    public MapNode remove(int hash, int shift, Object key) {
        if (!this.entries.containsKey(key)) {
            return this;
        }
        if (this.entries.size() == 1) {
            return null;
        }
        HashMap<Object, Object> copy = new HashMap<>(this.entries);
        copy.remove(key);
        return new MapNode(copy);
    }

    public MapNode put(int hash, Object key, Object value, int shift) {
        if (this.entries.containsKey(key) && Objects2.areEqual(this.entries.get(key), value)) {
            return this;
        }
        HashMap<Object, Object> copy = new HashMap<>(this.entries);
        copy.put(key, value);
        return new MapNode(copy);
    }

    public int size() {
        return this.entries.size();
    }
}
