/*
 * Letter name of androidx's MutableObjectList as ListView (kind 0) sees it: the backing array a
 * and the element count b, with the list operations under their R8 letters.
 */
package unnamed;

import java.util.Arrays;

public class zh1 {
    public Object[] a;
    public int b;

    public zh1() {
        this(16);
    }

    public zh1(int initialCapacity) {
        this.a = new Object[Math.max(initialCapacity, 0)];
    }

    /** add: appends one element. */
    public final void a(Object element) {
        if (a.length < b + 1) {
            n(b + 1, a);
        }
        a[b] = element;
        b++;
    }

    /** clear: drops every element (slots nulled so they can be collected). */
    public final void d() {
        Arrays.fill(a, 0, b, null);
        b = 0;
    }

    /** contains. */
    public final boolean e(Object element) {
        return h(element) >= 0;
    }

    /** get, with the index checked against the count. */
    public final Object g(int index) {
        if (index < 0 || index >= b) {
            q(index);
        }
        return a[index];
    }

    /** indexOf (null-safe equality), -1 when absent. */
    public final int h(Object element) {
        for (int i = 0; i < b; i++) {
            if (element == null ? a[i] == null : element.equals(a[i])) {
                return i;
            }
        }
        return -1;
    }

    /** isEmpty. */
    public final boolean i() {
        return b == 0;
    }

    /** remove(element): removes the first equal element; true when one was removed. */
    public final boolean k(Object element) {
        int index = h(element);
        if (index < 0) {
            return false;
        }
        l(index);
        return true;
    }

    /** removeAt: removes and returns the element at index, closing the gap. */
    public final Object l(int index) {
        if (index < 0 || index >= b) {
            q(index);
        }
        Object old = a[index];
        if (index != b - 1) {
            System.arraycopy(a, index + 1, a, index, b - index - 1);
        }
        b--;
        a[b] = null;
        return old;
    }

    /** Grows the backing array (a copy of array) to hold at least minCapacity elements. */
    public final void n(int minCapacity, Object[] array) {
        int capacity = Math.max(minCapacity, array.length * 3 / 2);
        a = Arrays.copyOf(array, capacity);
    }

    /** set: stores element at index and returns the element it replaced. */
    public final Object o(int index, Object element) {
        if (index < 0 || index >= b) {
            q(index);
        }
        Object old = a[index];
        a[index] = element;
        return old;
    }

    /** Throws the index error for an index outside 0..b. */
    public final void q(int index) {
        throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b - 1));
    }
}
