/*
 * Kotlin's ArrayAsCollection: a read-only collection view of an array
 * (mutableListOf / arrayListOf copy from it).
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayAsCollection extends AbstractCollection {
    public final Object[] a;

    public ArrayAsCollection(Object[] values) {
        this.a = values;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.a).iterator();
    }

    @Override
    public int size() {
        return this.a.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(this.a, this.a.length, Object[].class);
    }
}
