/*
 * An iterator over the entries of one node of a hash trie kept as a flat array of alternating keys
 * and values (kotlinx's TrieNodeBaseIterator): reset points it at a node's array, the number of
 * slots in use and a start index; subclasses step through it in next().
 */
package unnamed;

import java.util.Iterator;

public abstract class EntryArrayIterator implements Iterator {
    public Object[] entries = new Object[0];
    public int size;
    public int index;

    public final void reset(Object[] entries, int size, int index) {
        this.entries = entries;
        this.size = size;
        this.index = index;
    }

    public final void reset(Object[] entries, int size) {
        reset(entries, size, 0);
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
