/*
 * An immutable set (Guava's ImmutableSet): no mutators; asImmutableList is a list view of the
 * elements made once by createAsList; copyIntoArray writes the elements to the front of an array
 * and returns how many were written.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class ImmutableSet extends AbstractSet {
    private transient ImmutableCollection asList;

    public abstract ImmutableCollection createAsList();

    public ImmutableCollection asImmutableList() {
        ImmutableCollection list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }

    public int copyIntoArray(Object[] array) {
        int i = 0;
        for (Object element : this) {
            array[i++] = element;
        }
        return i;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
