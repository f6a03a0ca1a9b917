/*
 * Compose's MutableScatterSet as CollectionAdapter uses it: the hash set of ScatterSet plus the
 * bulk removeAll / retainAll of a mutable set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class SetStorage extends ReadOnlyStorage {
    public SetStorage() {
        super();
    }

    public SetStorage(int initialCapacity) {
        super(initialCapacity);
    }

    /** Removes every element of elements; true when the set changed. */
    public final boolean removeAll(Collection elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }
        return changed;
    }

    /** Keeps only the elements that elements contains; true when the set changed. */
    public final boolean retainAll(Collection elements) {
        ArrayList drop = new ArrayList();
        for (int i = 0; i < this.elements.length; i++) {
            if (((this.metadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L && !elements.contains(this.elements[i])) {
                drop.add(this.elements[i]);
            }
        }
        for (Object element : drop) {
            remove(element);
        }
        return !drop.isEmpty();
    }
}
