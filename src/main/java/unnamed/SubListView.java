/*
 * A read-only view of the elements fromIndex (inclusive) to toIndex (exclusive) of an immutable
 * list; sublists of it are views of the same list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class SubListView extends AbstractList {
    public final ImmutableListBase source;
    public final int fromIndex;
    public final int length;

    public SubListView(ImmutableListBase source, int fromIndex, int toIndex) {
        Checks.checkRangeBounds(fromIndex, toIndex, source.size());
        this.source = source;
        this.fromIndex = fromIndex;
        this.length = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        Checks.checkElementIndex(index, this.length);
        return this.source.get(this.fromIndex + index);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        Checks.checkRangeBounds(fromIndex, toIndex, this.length);
        return new SubListView(this.source, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }
}
