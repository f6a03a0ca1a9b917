/*
 * A node of a persistent hash trie (kotlinx.collections.immutable's PersistentHashMap TrieNode):
 * buffer holds the node's entries first, key and value in two slots per bit of dataMap, then its
 * child nodes, one per bit of nodeMap. EMPTY is the empty node.
 */
package unnamed;

public final class TrieNode<K, V> {
    public static final TrieNode<Object, Object> EMPTY = new TrieNode<>(0, 0, new Object[0]);

    public final int dataMap;
    public final int nodeMap;
    public final Object[] buffer;

    public TrieNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /** The number of entries stored in this node itself. */
    public int entryCount() {
        return Integer.bitCount(this.dataMap);
    }
}
