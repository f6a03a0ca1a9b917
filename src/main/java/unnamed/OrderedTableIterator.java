/*
 * Iterates an OrderedTable by index: kind 1 its keys, any other kind its values. remove() removes
 * the entry last returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an OrderedTable by position, reading the table's live size on each hasNext, and lets the
 * caller remove the entry just returned without skipping the one after it.
 */
public final class OrderedTableIterator implements Iterator {
    public final OrderedTable table;
    public final int kind;
    private int index;
    private boolean canRemove;

    public OrderedTableIterator(OrderedTable table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.table.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index++;
        this.canRemove = true;
        return this.kind == 1 ? this.table.keyAt(current) : this.table.valueAt(current);
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // removeAt shifts later entries down by one, so index steps back first; e.g. after
        // returning entry 2, index is 3, drops to 2, and the old entry 3 comes next. Clearing
        // canRemove makes a second remove without next throw.
        this.index--;
        this.table.removeAt(this.index);
        this.canRemove = false;
    }
}
