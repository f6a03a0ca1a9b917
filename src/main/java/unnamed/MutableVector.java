/*
 * Compose's MutableVector: the growable array list (CommandQueue / MutableNodeList), with the
 * backing array as f and the element count as h (kept in step by changed()), and the letter
 * forms of its operations: b add at, c add, f addAll at, h() clear, i contains, j indexOf,
 * k remove, l removeAt.
 */
package unnamed;

import java.util.Collection;

public class MutableVector extends MutableNodeList {
    /** The backing array (the same array as content). */
    public Object[] f;
    /** The number of elements (the same as size). */
    public int h;

    public MutableVector(Object[] initial) {
        super(initial);
        changed();
    }

    @Override
    protected void changed() {
        this.f = this.content;
        this.h = this.size;
    }

    public final void b(int index, Object element) {
        add(index, element);
    }

    public final boolean c(Object element) {
        return add(element);
    }

    /** Inserts the collection's elements at index, in its order; true when any was added. */
    public final boolean f(int index, Collection<?> elements) {
        int at = index;
        for (Object element : elements) {
            add(at++, element);
        }
        return !elements.isEmpty();
    }

    public final void h() {
        clear();
    }

    public final boolean i(Object element) {
        return contains(element);
    }

    public final int j(Object element) {
        return indexOf(element);
    }

    public final boolean k(Object element) {
        return remove(element);
    }

    public final Object l(int index) {
        return removeAt(index);
    }
}
