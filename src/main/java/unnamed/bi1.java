/*
 * The iterator { } block of a ci1 (MutableSetWrapper) iterator: yields the set's elements slot by
 * slot, recording each slot index in the owning iterator's state.
 */
package unnamed;

public final class bi1 extends SlotWalk {
    public final ci1 source;

    public bi1(ci1 source, PersistentSetIterator owner, Continuation continuation) {
        super(owner);
        this.source = source;
    }

    @Override
    long[] metadata() {
        return this.source.g.metadata;
    }

    @Override
    Object entry(int index) {
        return this.source.g.elements[index];
    }
}
