/*
 * Produces an iterator over one stored source, chosen by kind: 0 for an array, 1 for an Iterable,
 * 2 for an Action2, 3 for a ready Iterator, and any other kind for a single Long.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements Traversable {
    public SwitchIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                return new i0((Object[])source);
            }
            case 1: {
                return ((Iterable)source).iterator();
            }
            case 2: {
                return LongArrays.u((Action2)source);
            }
            case 3: {
                // The stored Iterator itself is returned, so a second call gets the same iterator,
                // possibly already used up.
                return (Iterator)source;
            }
        }
        Long value = (Long)source;
        return new SingleValueIterator((Long)value);
    }

    public final int kind;
    public final Object source;
}
