/*
 * A sequence over a source chosen by kind, as SwitchIterable reads it (0 an array, 1 an Iterable,
 * 2 a sequence builder, 3 an iterator, else one Long): Kotlin's asSequence under the name the
 * NTFS index code uses.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSequence implements ElementSequence {
    public final int kind;
    public final Object source;

    public IterableSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new SwitchIterable(this.kind, this.source).iterator();
    }
}
