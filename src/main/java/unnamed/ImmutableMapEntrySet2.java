/*
 * A read-only set view over an r33 map, backed by a q33 list. size is map.k, and contains is a map
 * lookup that succeeds on a non-null value. Iteration, array copying and e() all go to the list.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapEntrySet2 extends j33 {
    public final transient r33 map;
    public final transient q33 list;

    public ImmutableMapEntrySet2(r33 map, q33 list) {
        super();
        this.map = map;
        this.list = list;
    }

    @Override
    public final int b(Object[] os) {
        return this.list.b(os);
    }

    @Override
    public final boolean contains(java.lang.Object obj) {
        // obj is used as a map key, so an entry counts as present only when the map returns a
        // non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final h33 e() {
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.k;
    }
}
