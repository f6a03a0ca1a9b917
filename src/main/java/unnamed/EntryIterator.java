/*
 * Iterator over an EntryList (Kotlin's EnumEntries iterator): the entries in declaration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the list front to back, keeping the index of the next element to return.
 */
public final class EntryIterator implements Iterator {
    public final List entries;
    public int index;

    public EntryIterator(List entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.entries.size();
    }

    @Override
    public Object next() {
        if (this.index >= this.entries.size()) {
            throw new NoSuchElementException();
        }
        // The post-increment returns the element at the old index before advancing it, so a
        // three-entry list yields indices 0, 1 and 2, and then hasNext is false.
        return this.entries.get(this.index++);
    }
}
