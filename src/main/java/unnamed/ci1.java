/*
 * androidx.collection's MutableSetWrapper under its letter name: a java Set view over a ScatterSet
 * (g); its iterator walks the set's slots and removes through the slot index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ci1 extends AbstractSet {
    public final ScatterSet g;

    public ci1(ScatterSet set) {
        this.g = set;
    }

    @Override
    public Iterator iterator() {
        return new PersistentSetIterator(this);
    }

    @Override
    public int size() {
        return this.g.size();
    }

    @Override
    public boolean contains(Object element) {
        return this.g.contains(element);
    }

    @Override
    public boolean add(Object element) {
        return this.g.add(element);
    }

    @Override
    public boolean remove(Object element) {
        return this.g.remove(element);
    }
}
