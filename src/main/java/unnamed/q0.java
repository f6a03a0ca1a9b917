/*
 * An immutable list (Compose's PersistentList) under its letter name: reads go to a private copy;
 * f() gives a builder (wy1), a mutable copy whose d() builds the next list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

public final class q0 extends AbstractList implements RandomAccess {
    private final Object[] elements;

    public q0(Collection elements) {
        this.elements = elements.toArray();
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.elements.length) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + this.elements.length);
        }
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }

    /** A builder over this list. */
    public wy1 f() {
        return new wy1(this);
    }
}
