/*
 * Read-only ListIterator over a SignatureSet that moves a cursor between 0 and a size captured at
 * construction; add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends ReadOnlyListIterator implements ListIterator {
    public final SignatureSet list;

    public final int size;
    public int cursor;

    public IndexedListIterator(SignatureSet list, int cursor) {
        super(1);
        // The size is read once, so later changes to the list are not seen.
        int size = list.size();
        if (cursor < 0 || cursor > size) {
            Assertions.indexOutOfBounds(IndexMessages.positionIndexMessage(cursor, size, "index"));
            // Reached only if indexOutOfBounds returns; throw null then raises
            // NullPointerException.
            throw null;
        }
        this.size = size;
        this.cursor = cursor;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // With size 3 and cursor 3, next is refused, while previous returns index 2 and leaves
            // previousIndex at 1.
            return elementAt(cursor++);
        } else {
            Logger2.unreachable();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--cursor);
        } else {
            Logger2.unreachable();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
