/*
 * A mutable builder of an immutable list (PersistentList.Builder): add elements, then build.
 */
package unnamed;

import java.util.Collection;

public interface ListBuilder {
    boolean add(Object element);

    boolean addAll(Collection elements);

    ImmutableListBase build();
}
