/*
 * The base ArrayNode builds on: a walk position over a node (the owner) and the entries on the
 * path to it, as a hash-trie iterator keeps them (kotlinx's PersistentHashMapBaseIterator(node,
 * path)). Nothing in the tree builds one.
 */
package unnamed;

public abstract class HashTable {
    public final NodeOwner owner;
    public final NodeEntry[] entries;
    public int pathIndex;

    protected HashTable(NodeOwner owner, NodeEntry[] entries) {
        this.owner = owner;
        this.entries = entries;
    }
}
