/*
 * A bidirectional iterator over a live List, with two cursor conventions chosen by direction. With
 * direction 1 the cursor is the index of the next element. With 0 it is the index of the element
 * last returned by next, one lower. Each method accounts for the offset, so nextIndex and
 * previousIndex give the same answers in both modes. Every change goes straight to the backing
 * list.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, PersistentCollection {
    public final List list;
    public int cursor;
    public final int direction;
    public ListCursor(List list, int index, int dir) {
        direction = dir;
        // Direction 1 keeps index as given; any other value stores index - 1. Example: list [a, b,
        // c] with index 0 gives cursor 0 or -1, and in both cases next() returns a and nextIndex
        // then reports 1.
        switch (dir) {
            case 1:
                this.list = list;
                cursor = index;
                break;
            default:
                this.list = list;
                cursor = index - 1;
        }
    }

    @Override
    public void add(Object x) {
        switch (direction) {
            case 0:
                // Inserts after the current element and moves onto it. The default path inserts
                // before the next element and steps past it, so the following next() still returns
                // the element that came after.
                list.add(++ cursor, x);
                break;
            default:
                list.add(cursor, x);
                ++ cursor;
        }
    }

    @Override
    public boolean hasNext() {
        switch (direction) {
            case 0:
                // Example with three elements: cursor -1 gives -1 < 2, so true; cursor 2 sits on
                // the last element, so false.
                return cursor < list.size() - 1;
            default:
                return cursor < list.size();
        }
    }

    @Override
    public boolean hasPrevious() {
        switch (direction) {
            case 0:
                return cursor >= 0;
            default:
                return cursor > 0;
        }
    }

    @Override
    public Object next() {
        switch (direction) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(cursor ++);
        }
    }

    @Override
    public int nextIndex() {
        switch (direction) {
            case 0:
                return cursor + 1;
            default:
                return cursor;
        }
    }

    @Override
    public Object previous() {
        switch (direction) {
            case 0:
                return list.get(cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public int previousIndex() {
        switch (direction) {
            case 0:
                return cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public void remove() {
        switch (direction) {
            case 0: {
                // Removes the element the cursor sits on, then steps back so the next call to
                // next() returns the element that slid into its place.
                list.remove(cursor);
                -- cursor;
                break;
            }
            default:
                // After a next(), this removes the element that next() just returned.
                list.remove(-- cursor);
        }
    }

    @Override
    public void set(Object o) {
        switch (direction) {
            case 0: {
                list.set(cursor, o);
                break;
            }
            default:
                list.set(cursor, o);
        }
    }
}
