/*
 * The shared immutable empty list (Kotlin's EmptyList) under the name EmptyList.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The private constructor leaves INSTANCE as the way code obtains one; it behaves like EmptyItems
 * but also implements ac0.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable, ac0 {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        // Size is fixed at 0, so AbstractList's iterator and isEmpty never reach get.
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
