/*
 * Reads a SlotTableData: each group's data and slots, and the group table itself.
 */
package unnamed;

public final class SlotTableReader {
    public final SlotTableData table;
    public final int[] groups;
    public final int groupsSize;
    public final int slotsSize;
    public boolean closed;

    public SlotTableReader(SlotTableData table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsSize = table.groupsSize;
        this.slotsSize = table.slotsSize;
    }

    public boolean hasData(int group) {
        return this.table.hasData[group];
    }

    public Object dataAt(int group) {
        return this.table.data[group];
    }

    /** The slot-th slot of group. */
    public Object slotAt(int group, int slot) {
        return this.table.slots[SlotTableUtils.slotAnchor(group, this.groups) + slot];
    }

    public void close() {
        this.closed = true;
    }
}
