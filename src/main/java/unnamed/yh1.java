/*
 * Sub-list view of the list views (ListView): elements from..to of the parent list, read and
 * written through the parent (structural changes move the end).
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class yh1 extends AbstractList implements o31 {
    public final int a;
    /**
     * Exclusive end in the parent list. add and remove move it, so size() = b - a follows the
     * parent's shifted elements.
     */
    public int b;
    public final int c;
    public final List d;

    public yh1(int fromIndex, int toIndex, int kind, List parent) {
        this.a = fromIndex;
        this.b = toIndex;
        this.c = kind;
        this.d = parent;
    }

    @Override
    public final Object get(int index) {
        tr1.a(index, this);
        // The view's index is offset by a into the parent: with a = 2, get(0) reads parent element
        // 2.
        return d.get(a + index);
    }

    @Override
    public final Object set(int index, Object element) {
        tr1.a(index, this);
        return d.set(a + index, element);
    }

    @Override
    public final void add(int index, Object element) {
        // Unlike get and set, index == size() is allowed here, which appends at the view's end.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size());
        }
        d.add(a + index, element);
        // Inserting shifts the parent's later elements, so the end grows by one: a=2, b=5 (size 3)
        // becomes b=6 (size 4).
        b++;
    }

    @Override
    public final Object remove(int index) {
        tr1.a(index, this);
        Object old = d.remove(a + index);
        b--;
        return old;
    }

    @Override
    public final int size() {
        return b - a;
    }
}
