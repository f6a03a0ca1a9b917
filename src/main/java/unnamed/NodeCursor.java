/*
 * One level of a trie iteration (kotlinx.collections.immutable's TrieNodeBaseIterator): buffer of
 * the node being walked, dataSize the slots that hold entries (two per entry), index the next
 * slot. next returns the key at index and moves past its entry.
 */
package unnamed;

public class NodeCursor {
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int dataSize;
    public int index;

    public void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public boolean hasNextKey() {
        return this.index < this.dataSize;
    }

    public Object currentKey() {
        return this.buffer[this.index];
    }

    public Object next() {
        Object key = this.buffer[this.index];
        this.index += 2;
        return key;
    }
}
