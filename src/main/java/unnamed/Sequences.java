/*
 * Kotlin's sequence builders under the names the NTFS index code uses: mapChildren is
 * generateSequence(seed, next), the seed and then next applied to each element until it gives
 * null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Sequences {
    private Sequences() {
    }

    public static ElementSequence mapChildren(final Object seed, final Function1 next) {
        return new ElementSequence() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    private Object current = seed;

                    @Override
                    public boolean hasNext() {
                        return this.current != null;
                    }

                    @Override
                    public Object next() {
                        Object item = this.current;
                        if (item == null) {
                            throw new NoSuchElementException();
                        }
                        this.current = next.invoke(item);
                        return item;
                    }
                };
            }
        };
    }
}
