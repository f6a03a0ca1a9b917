/*
 * Kotlin generateSequence(seed, next): seed, then next applied to the previous item, until next
 * gives null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratorSequence implements ec2 {
    public final Object seed;
    public final Function1 next;

    public GeneratorSequence(Object seed, Function1 next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Each iterator starts again from seed, so the sequence can be walked more than once.
            // A null seed gives an empty sequence.
            private Object item = seed;

            @Override
            public boolean hasNext() {
                return item != null;
            }

            @Override
            public Object next() {
                if (item == null) {
                    throw new NoSuchElementException();
                }
                Object current = item;
                // The following item is computed from next.i as soon as current is handed out, not
                // when hasNext is asked. Once that result is null, hasNext turns false.
                item = next.i(current);
                return current;
            }
        };
    }
}
