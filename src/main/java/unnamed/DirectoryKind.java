/*
 * The shared immutable empty list (Kotlin's emptyList()). Files name its one instance EMPTY,
 * empty, DEFAULT, f or Companion; all are the same object. It equals any other empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list with no elements: size is 0, every lookup misses, and any index read throws;
 * add falls through to AbstractList, which throws UnsupportedOperationException.
 */
public final class DirectoryKind extends AbstractList implements RandomAccess, Serializable {
    public static final DirectoryKind EMPTY = new DirectoryKind();
    public static final DirectoryKind INSTANCE = EMPTY;
    public static final DirectoryKind empty = EMPTY;
    public static final DirectoryKind DEFAULT = EMPTY;
    public static final DirectoryKind f = EMPTY;
    public static final DirectoryKind Companion = EMPTY;

    /**
     * A private constructor leaves the aliases above as the only instance, apart from
     * deserialization, which readResolve covers.
     */
    private DirectoryKind() {
    }

    @Override
    public final Object get(int index) {
        // Every index fails, 0 included, since nothing is stored.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        // Any empty List of any class is equal, as the List contract asks, so hashCode must match
        // every empty list's.
        return other instanceof java.util.List && ((java.util.List<?>) other).isEmpty();
    }

    @Override
    public final int hashCode() {
        // 1 is the List hash of zero elements: the starting value before any element is folded in.
        return 1;
    }

    @Override
    public final String toString() {
        return "[]";
    }

    /**
     * Deserializing builds a fresh object; returning EMPTY keeps identity checks against EMPTY
     * true.
     */
    private Object readResolve() {
        return EMPTY;
    }
}
