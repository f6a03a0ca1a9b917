/*
 * An immutable list backed directly by an array, of which only the first length slots count as
 * elements; EMPTY is the shared zero-length instance. get checks the index against length and
 * rejects null slots. copyInto writes those slots to the front of target and returns their count.
 * getInternalArray hands out the backing array itself, not a copy.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableCollection {
    public static final ImmutableObjectList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        ImmutableObjectList immutablelist = new ImmutableObjectList(0, new Object[0]);

        EMPTY = immutablelist;
    }

    public ImmutableObjectList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] target) {
        System.arraycopy(elements, 0, target, 0, length);
        return length;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] getInternalArray() {
        return elements;
    }

    @Override
    public final Object get(int i) {
        Checks.checkElementIndex(i, length);
        return Objects.requireNonNull(elements[i]);
    }

    @Override
    public final int size() {
        return length;
    }
}
