/*
 * androidx.collection's MutableMapWrapper key view under its letter name: a java Set of the keys of
 * a scatter map (g); its iterator walks the map's slots and removes through the slot index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ji1 extends AbstractSet {
    public final MapStorage g;

    public ji1(MapStorage map) {
        this.g = map;
    }

    @Override
    public Iterator iterator() {
        return new PersistentSetIterator(this);
    }

    @Override
    public int size() {
        return this.g.size;
    }

    @Override
    public boolean contains(Object key) {
        return this.g.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        boolean present = this.g.containsKey(key);
        this.g.remove(key);
        return present;
    }
}
