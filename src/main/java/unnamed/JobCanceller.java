/*
 * Cancels every job stored in an int-keyed hash map. It walks the map's control words in groups of
 * 8 slots, and for each occupied slot goes through the list of jobs held there. Each job's cursor
 * is cancelled and cleared, and its observer is marked cancelled and unsubscribed, then
 * dispatched.
 */
package unnamed;

public final class JobCanceller extends ComponentInstance {
    public final IntObjectMap jobs;

    public JobCanceller() {
        Object empty = EmptyMaps.EMPTY;
        jobs = new IntObjectMap();
    }

    @Override
    public void cancelAll() {
        IntObjectMap table = this.jobs;
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] control = table.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walk the control words; a byte below 0x80 marks an occupied slot
            while (true) {
                long word = control[group];
                // When a group's control word fails this test, the whole group is skipped;
                // otherwise each of its bytes is examined.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastGroup and 7 for lastGroup. For
                    // example, with lastGroup 1, group 0 scans 8 slots and group 1 scans 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            // A slot's index is its group times 8 plus its position within the
                            // group.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ObjectArrayList list = (ObjectArrayList) values[index];
                            Object[] elements = list.elements;
                            int size = list.size;
                            for (int i = 0; i < size; i++) {
                                SharedState job = (SharedState) elements[i];
                                Cancellable cursor = job.cursor;
                                if (cursor != null) {
                                    cursor.cancel();
                                }
                                job.cursor = null;
                                Observer observer = (Observer) job.cache.holder;
                                observer.cancelled = true;
                                observer.subscribed = false;
                                observer.dispatch();
                            }
                        }
                        // Shifts the next slot's control byte into the low 8 bits.
                        word >>= 8;
                    }
                    // Only the last group is scanned partially, so finishing it ends the walk.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
