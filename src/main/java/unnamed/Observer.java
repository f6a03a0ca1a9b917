/*
 * Holds dirty, pending and enabled flags plus an OpenHashMap of tracked states. clear walks the
 * map's slots in groups of eight, one metadata long per group, and visits the elements of each
 * ObjectArrayList value before emptying the map.
 */
package unnamed;

public final class Observer implements StateObserver {
    public boolean dirty;
    public boolean pending;
    public boolean enabled = true;
    public final OpenHashMap map = new OpenHashMap();
    /** Set when the job it observes was cancelled (JobCanceller). */
    public boolean cancelled;
    /** Whether it still listens for state changes. */
    public boolean subscribed;

    /**
     * Tells the observer its state changed: it is marked dirty, and one that was cancelled and
     * is no longer subscribed drops the states it tracked.
     */
    public final void dispatch() {
        this.dirty = true;
        if (this.cancelled && !this.subscribed) {
            this.pending = false;
            clear();
        }
    }

    public final void clear() {
        OpenHashMap states = this.map;
        Object[] arr = states.values;
        long[] bytes = states.metadata;
        int last = bytes.length - 2;

        if (last >= 0) {
            int i = 0;
            while (true) {
                long v = bytes[i];
                // A group whose metadata shows no occupied slot is skipped as a whole.
                boolean hasOccupied = (~v << 7 & v & (-9187201950435737472L)) != -9187201950435737472L;

                if (hasOccupied) {
                    // The last group may hold fewer than 8 slots
                    int groupSize = 8 - (~(i - last) >>> 31);

                    // groupSize is 8 except when i equals last: then ~0 >>> 31 is 1, so the group
                    // has 7 slots.
                    for (int j = 0; j < groupSize; j++) {
                        // A metadata byte below 128 marks an occupied slot, whose value sits at
                        // index i*8 + j; shifting v by 8 moves to the next slot's byte.
                        if ((v & 255) < 128) {
                            Object it = arr[(i << 3) + j];

                            if (it instanceof ObjectArrayList) {
                                ObjectArrayList stateList = (ObjectArrayList) it;
                                Object[] content = stateList.content;
                                int size = stateList.size;
                                for (int k = 0; k < size; k++) {
                                    Object state = content[k];
                                }
                            }
                        }
                        v >>= 8;
                    }

                    // Only a short final group ends the walk early; otherwise i == last stops it.
                    if (groupSize != 8) {
                        break;
                    }
                }

                if (i == last) {
                    break;
                }
                i++;
            }
        }

        // The map is emptied only after the walk, so the walk still sees every stored value.
        states.clear();
    }
}
