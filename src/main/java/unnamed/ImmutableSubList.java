/*
 * A view of a range of a parent ImmutableCollection that shares the parent's internal array and
 * shifts indexes by offset.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableCollection {
    public final ImmutableCollection parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableCollection parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getFullSize() {
        // One past the last element in the shared array. Example: parent start 2, offset 3, length
        // 4 gives start 5 and full size 9.
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final Object get(int index) {
        Checks.checkIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final ImmutableCollection subList(int fromIndex, int toIndex) {
        // Checks the range against this view's length, then shifts it and asks parent to build the
        // new view, rather than wrapping this one.
        Checks.checkRangeBounds(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
