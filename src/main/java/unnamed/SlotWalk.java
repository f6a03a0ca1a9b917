/*
 * The iterator { } block shared by bi1 and ii1: walks the full slots of a scatter layout (one
 * control byte per slot, eight to a long, below 0x80 full) and yields each slot's entry, first
 * recording the slot index in the PersistentSetIterator's state so its remove can drop that slot.
 */
package unnamed;

import java.util.NoSuchElementException;

abstract class SlotWalk implements BinaryOperation, Iterable {
    public final PersistentSetIterator owner;

    SlotWalk(PersistentSetIterator owner) {
        this.owner = owner;
    }

    abstract long[] metadata();

    abstract Object entry(int index);

    @Override
    public fc2 iterator() {
        return new fc2() {
            private int index = -1;
            private int pending = -2;

            private int findNext() {
                long[] metadata = metadata();
                int capacity = (metadata.length - 1) * 8 - 1;
                for (int i = this.index + 1; i < capacity; i++) {
                    if (((metadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public boolean hasNext() {
                if (this.pending == -2) {
                    this.pending = findNext();
                }
                return this.pending >= 0;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index = this.pending;
                this.pending = -2;
                SlotWalk.this.owner.state = this.index;
                return entry(this.index);
            }
        };
    }
}
