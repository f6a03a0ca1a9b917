/*
 * Abstract base for immutable lists. Subclasses supply indexOf, listIterator(int), builder() and
 * the copy-returning edits plus, insertAt, removeAt, setAt and filtered. Membership, iteration and
 * sublists are built only from those, and withAll goes through a builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends AbstractImmutableList {
    /**
     * Relies on indexOf returning -1 exactly when the element is absent.
     */
    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable<Object> iterable = (Iterable<Object>) elements;
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableListBase plus(Object element);

    public ImmutableListBase withAll(Collection elements) {
        // The result comes from builder() with every given element added.
        ListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract ImmutableListBase insertAt(int index, Object value);

    public abstract ImmutableListBase removeAt(int index);

    public abstract ImmutableListBase setAt(int index, Object value);

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    public abstract ImmutableListBase filtered(Filter predicate);

    public abstract ListBuilder builder();

    public ImmutableListBase() {
        super(0);
    }
}
