/*
 * Iterator over the elements of an object array in index order (Kotlin's ArrayIterator): next
 * past the end throws NoSuchElementException; read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class i0 implements Iterator, o31 {
    public final Object[] array;
    public int index;

    public i0(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        try {
            Object[] array = this.array;
            int i = this.index;
            this.index = i + 1;
            return array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
