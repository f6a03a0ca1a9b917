/*
 * The persistent map of a persistent ordered set: element -> Link, over an immutable MapNode.
 */
package unnamed;

import java.util.HashMap;

public final class LinkMap {
    public static final LinkMap EMPTY = new LinkMap(new MapNode(new HashMap<>()), 0);

    public final MapNode node;
    public final int size;

    public LinkMap(MapNode node, int size) {
        this.node = node;
        this.size = size;
    }

    private static int hash(Object key) {
        // A null key gets hash 0 instead of failing on hashCode.
        return key != null ? key.hashCode() : 0;
    }

    public Object get(Object key) {
        return this.node.get(hash(key), key, 0);
    }

    public boolean containsKey(Object key) {
        return this.node.containsKey(hash(key), key, 0);
    }

    /** This map with key -> value. */
    public LinkMap put(Object key, Object value) {
        MapNode updated = this.node.put(hash(key), key, value, 0);
        // When put hands back the same node, this map is reused rather than wrapped again.
        if (updated == this.node) {
            return this;
        }
        // The size is read from the new node, since put may add a key or only replace a value.
        return new LinkMap(updated, updated.size());
    }

    /** This map without key. */
    public LinkMap remove(Object key) {
        MapNode updated = this.node.remove(hash(key), 0, key);
        if (updated == this.node) {
            return this;
        }
        // A changed node has one entry fewer, so size drops by one; a null node means none remain
        // and the shared EMPTY is returned.
        return updated == null ? EMPTY : new LinkMap(updated, this.size - 1);
    }
}
