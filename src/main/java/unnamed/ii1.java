/*
 * The iterator { } block of a ji1 (MutableMapWrapper key view) iterator: yields the map's keys
 * slot by slot, recording each slot index in the owning iterator's state.
 */
package unnamed;

public final class ii1 extends SlotWalk {
    public final ji1 source;

    public ii1(ji1 source, PersistentSetIterator owner, Continuation continuation) {
        super(owner);
        this.source = source;
    }

    @Override
    long[] metadata() {
        return this.source.g.metadata;
    }

    @Override
    Object entry(int index) {
        return this.source.g.keys[index];
    }
}
