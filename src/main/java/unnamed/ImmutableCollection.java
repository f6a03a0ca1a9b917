/*
 * Base of the array-backed immutable lists (Guava's ImmutableList as the billing client ships
 * it): a read-only List over a shared internal array, of which the elements are the slots from
 * getOffset (getStartIndex) up to getLength (getFullSize). Its subclasses name each accessor
 * differently; each pair of names shares one body, so a subclass overrides either name.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public abstract class ImmutableCollection extends AbstractList implements RandomAccess {
    @Override
    public abstract Object get(int index);

    @Override
    public abstract int size();

    /** One past the last slot of the internal array this list covers. */
    public int getLength() {
        return getFullSize();
    }

    public int getFullSize() {
        return getStartIndex() + size();
    }

    /** The slot of the internal array holding element 0. */
    public int getOffset() {
        return getStartIndex();
    }

    public int getStartIndex() {
        return 0;
    }

    /** Whether this list is a view over part of another list's array. */
    public boolean isPartial() {
        return isView();
    }

    public boolean isView() {
        return isPartialView();
    }

    /** isView under Guava's name (RegularImmutableSubList overrides this one). */
    public boolean isPartialView() {
        return false;
    }

    /** The shared internal array (not a copy), or null when there is none. */
    public Object[] getInternalArray() {
        return internalArray();
    }

    public Object[] internalArray() {
        return null;
    }

    /** copyInto under the name Guava's sets use (ImmutableMapEntrySet). */
    public int copyIntoArray(Object[] target) {
        return copyInto(target);
    }

    /** Writes the elements to the front of target and returns how many were written. */
    public int copyInto(Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override
    public ImmutableCollection subList(int fromIndex, int toIndex) {
        Checks.checkRangeBounds(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyInto(result);
        return result;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
