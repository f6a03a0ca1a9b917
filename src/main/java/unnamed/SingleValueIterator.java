/*
 * Iterator over exactly one Long: hasNext is true until next has returned the value once, and
 * remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class SingleValueIterator implements Iterator, o31 {
    public final Long value;
    public boolean pending;

    public SingleValueIterator(Long l) {
        this.value = l;
        this.pending = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.pending;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.pending) {
            this.pending = false;
            return this.value;
        }
        // After the single value, next calls k91.d() and returns null if that call returns.
        k91.d();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
