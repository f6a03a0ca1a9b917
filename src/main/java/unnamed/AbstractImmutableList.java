/*
 * Base of the read-only lists (Kotlin's AbstractList): size is getSize (a subclass overrides one
 * of the two), element access get; search, iteration and sublists come from java.util.AbstractList;
 * every change throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractImmutableList extends AbstractList {
    protected AbstractImmutableList(int unused) {
    }

    /** The number of elements; subclasses override this or size(). */
    public int getSize() {
        return size();
    }

    @Override
    public int size() {
        return getSize();
    }

    @Override
    public abstract Object get(int index);
}
