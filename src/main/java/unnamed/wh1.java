/*
 * List iterator of the list views (ListView): walks any List from a start index, reading and
 * writing through the list's own get/set/add/remove. kind records which store the list wraps.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A cursor sits between elements: b is the index the next call to next would read, and c is the
 * index of the element last returned.
 */
public final class wh1 implements ListIterator, o31 {
    public final List a;
    public int b;
    /**
     * c starts at -1 and goes back to -1 after remove or add, so set and remove throw
     * IllegalStateException until next or previous runs again.
     */
    public int c = -1;
    public final int d;

    public wh1(List list, int index, int kind) {
        this.a = list;
        this.b = index;
        this.d = kind;
    }

    @Override
    public final boolean hasNext() {
        // The size is read on every call, so the range follows adds and removes made on the list
        // itself.
        return b < a.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        c = b;
        return a.get(b++);
    }

    @Override
    public final boolean hasPrevious() {
        return b > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        b--;
        // After previous, c equals the new b, so a later remove leaves the cursor where it is.
        c = b;
        return a.get(b);
    }

    @Override
    public final int nextIndex() {
        return b;
    }

    @Override
    public final int previousIndex() {
        return b - 1;
    }

    @Override
    public final void remove() {
        if (c < 0) {
            throw new IllegalStateException();
        }
        a.remove(c);
        // Take next at b=3: c becomes 3 and b becomes 4. Removing index 3 shifts later elements
        // left, so b drops back to 3 to point at the same next element.
        if (c < b) {
            b--;
        }
        c = -1;
    }

    @Override
    public final void set(Object element) {
        if (c < 0) {
            throw new IllegalStateException();
        }
        a.set(c, element);
    }

    @Override
    public final void add(Object element) {
        // The element goes in at the cursor and b moves past it, so next returns the element that
        // followed and previous returns the new one.
        a.add(b++, element);
        c = -1;
    }
}
