/*
 * A java.util.Iterator over a StorageCursor (CollectionAdapter's kind-0 iterator).
 */
package unnamed;

import java.util.Iterator;

/**
 * Every method forwards to the wrapped cursor, so iteration position and the rules for remove are
 * the cursor's; the iterator keeps no state of its own.
 */
public final class CursorIterator implements Iterator {
    private final StorageCursor cursor;

    public CursorIterator(StorageCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        return this.cursor.hasNext();
    }

    @Override
    public Object next() {
        return this.cursor.next();
    }

    @Override
    public void remove() {
        this.cursor.remove();
    }
}
