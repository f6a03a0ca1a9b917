/*
 * The element sequence of a LongSet (Compose's SnapshotIdSet iterator block), ascending: the
 * extra values below the window, then the set bits of the lower word (base + i) and of the upper
 * word (base + 64 + i). SequenceBuilders.iterator runs it as an Iterable; continuation is the
 * Kotlin sequence plumbing and is not needed here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongSetIterator implements BinaryOperation, Iterable<Long> {
    public final LongSet set;
    public final Object continuation;

    public LongSetIterator(LongSet set, Object continuation) {
        this.set = set;
        this.continuation = continuation;
    }

    @Override
    public Iterator<Long> iterator() {
        ArrayList<Long> values = new ArrayList<>();
        if (this.set.extraValues != null) {
            for (long value : this.set.extraValues) {
                values.add(value);
            }
        }
        for (int i = 0; i < 64; i++) {
            if ((this.set.lowerWord & (1L << i)) != 0) {
                values.add(this.set.base + i);
            }
        }
        for (int i = 0; i < 64; i++) {
            if ((this.set.upperWord & (1L << i)) != 0) {
                values.add(this.set.base + 64 + i);
            }
        }
        return values.iterator();
    }

    /** Running the block directly gives the same ascending values, as an iterator. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return iterator();
    }
}
