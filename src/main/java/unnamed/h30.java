/*
 * Kotlin's GeneratorSequence under its letter name: b gives the first value, c computes each next
 * value from the previous one, and the sequence ends at the first null.
 */
package unnamed;

import java.util.Iterator;

public final class h30 implements Iterable {
    public final zq0 b;
    public final kr0 c;

    public h30(zq0 initial, kr0 next) {
        this.b = initial;
        this.c = next;
    }

    @Override
    public Iterator iterator() {
        return new PersistentSetIterator(this);
    }
}
