/*
 * The slot writer the decompiled change-list operations run against (Compose's SlotWriter, kept
 * small): a table of groups, five ints each in data (key, flags, parent index, size counting the
 * group itself, index of its first slot in elements), the groups' slots in elements, and anchors
 * (sorted by group index) that follow their groups as the table changes. The table is kept without
 * inner gaps: the free room of data and elements always sits at their ends, so gapStart is the
 * group count, gapEnd the slot count, limit the free slot room and boundary the last group.
 * A group whose flags carry AUX keeps its aux value in its first slot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class GapBuffer {
    static final int NODE = 1073741824;
    static final int MARK = 67108864;
    static final int CONTAINS_MARK = 134217728;
    static final int AUX = 268435456;
    static final int COUNT_MASK = 67108863;

    public int[] data;
    public Object[] elements;
    public ArrayList anchors = new ArrayList();
    /** Source information per anchor; this writer records none, so it stays null. */
    public HashMap spans;
    /** The current group (Compose: currentGroup) and the end of the group being written. */
    public int cursor;
    public int currentGroupEnd;
    /** The current slot (Compose: currentSlot) and the end of the current group's slots. */
    public int elementCursor;
    public int currentSlotEnd;
    /** The group being written in (Compose: parent); -1 at the root. */
    public int marker = -1;
    public int boundary;
    public int limit;
    public int gapStart;
    public int gapEnd;
    public int groupGapLength;
    /** Nodes counted in the group being written (Compose: nodeCount). */
    public int totalCount;
    public int insertCount;
    public boolean closed;
    private int groupCount;
    private int slotCount;
    private final ArrayList<int[]> stack = new ArrayList<>();

    public GapBuffer() {
        this(new int[80], new Object[32], 0, 0);
    }

    public GapBuffer(int[] groups, Object[] slots, int groupCount, int slotCount) {
        this.data = groups;
        this.elements = slots;
        this.groupCount = groupCount;
        this.slotCount = slotCount;
        this.currentGroupEnd = groupCount;
        syncGaps();
    }

    private void syncGaps() {
        this.gapStart = this.groupCount;
        this.groupGapLength = getCapacity() - this.groupCount;
        this.gapEnd = this.slotCount;
        this.limit = this.elements.length - this.slotCount;
        this.boundary = this.groupCount;
    }

    /** Number of group records the table has room for. */
    public int getCapacity() {
        return this.data.length / 5;
    }

    /** Number of groups in the table. */
    public int totalLength() {
        return this.groupCount;
    }

    /** Size of group index, the group itself and all its descendants. */
    public int groupLengthAt(int index) {
        return this.data[(index * 5) + 3];
    }

    /** The record address of group index; without inner gaps it is the index itself. */
    public int rankAt(int index) {
        return index;
    }

    /** The index in elements of the first slot of group index (the slot count past the last). */
    public int offsetAt(int index) {
        return index < this.groupCount ? offsetOf(index, this.data) : this.slotCount;
    }

    /** The slot index that the record of group index in array stores. */
    public int offsetOf(int index, int[] array) {
        int anchor = array[(index * 5) + 4];
        return anchor < 0 ? (this.elements.length - this.limit) + anchor + 1 : anchor;
    }

    /**
     * The value a record stores for slot index offset: offsets past gapStart are stored counted
     * back from the end (gapLength free slots out of capacity), the others as they are.
     */
    public static int computeOffset(int offset, int gapStart, int gapLength, int capacity) {
        return offset > gapStart ? -((capacity - gapLength) - offset + 1) : offset;
    }

    /** The parent group of group index in array. */
    public int findGapIndex(int index, int[] array) {
        return array[(index * 5) + 2];
    }

    /** Same as findGapIndex. */
    public int resolveOffset(int index, int[] array) {
        return findGapIndex(index, array);
    }

    /** The group index an anchor marks (-1 when its group was removed). */
    public int indexOf(SortEntry anchor) {
        return anchor.offset;
    }

    public int positionOf(SortEntry anchor) {
        return indexOf(anchor);
    }

    /** The anchor of group index, creating and recording it when it has none. */
    public Anchor anchor(int index) {
        int at = IndexUtils.binarySearchOrInsert(this.anchors, index, this.groupCount);
        if (at < this.anchors.size() && ((SortEntry) this.anchors.get(at)).offset == index) {
            return (Anchor) this.anchors.get(at);
        }
        Anchor anchor = new Anchor(index);
        this.anchors.add(at, anchor);
        return anchor;
    }

    /** Makes room for count group records at the cursor; the new records are zeroed. */
    public void reserveRange(int count) {
        if (count <= 0) {
            return;
        }
        int at = this.cursor;
        if ((this.groupCount + count) * 5 > this.data.length) {
            this.data = Arrays.copyOf(this.data, Math.max(this.data.length * 2, (this.groupCount + count) * 5));
        }
        System.arraycopy(this.data, at * 5, this.data, (at + count) * 5, (this.groupCount - at) * 5);
        Arrays.fill(this.data, at * 5, (at + count) * 5, 0);
        for (int i = at + count; i < this.groupCount + count; i++) {
            int parent = this.data[(i * 5) + 2];
            if (parent >= at) {
                this.data[(i * 5) + 2] = parent + count;
            }
        }
        shiftAnchors(at, count);
        shiftStack(at, count);
        this.groupCount += count;
        if (this.currentGroupEnd >= at) {
            this.currentGroupEnd += count;
        }
        syncGaps();
    }

    /**
     * Makes room for count slots at the slot cursor; the slot indices of the groups from the
     * cursor on move up by count. group is the group the slots are for.
     */
    public void reserveElements(int count, int group) {
        if (count <= 0) {
            return;
        }
        int at = this.elementCursor;
        if (this.slotCount + count > this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, this.slotCount + count));
        }
        System.arraycopy(this.elements, at, this.elements, at + count, this.slotCount - at);
        Arrays.fill(this.elements, at, at + count, null);
        this.slotCount += count;
        for (int i = Math.max(this.cursor, group + 1); i < this.groupCount; i++) {
            this.data[(i * 5) + 4] = this.data[(i * 5) + 4] + count;
        }
        if (this.currentSlotEnd >= at) {
            this.currentSlotEnd += count;
        }
        syncGaps();
    }

    /** The group room always sits past the last group, so the groups before index are contiguous. */
    public void moveGapStart(int index) {
        if (index < 0 || index > this.groupCount) {
            throw new IndexOutOfBoundsException("group " + index + " of " + this.groupCount);
        }
        syncGaps();
    }

    /** The slot room always sits past the last slot, so slots up to end are contiguous. */
    public void ensureGapEnd(int end, int group) {
        if (end < 0 || end > this.slotCount || group > this.groupCount) {
            throw new IndexOutOfBoundsException("slot " + end + " of " + this.slotCount);
        }
        syncGaps();
    }

    public void setMarker(int parent) {
        this.marker = parent;
    }

    /** Flags every ancestor of group, from group up, as containing a marked group. */
    public void restoreMarker(int group) {
        for (int g = group; g >= 0; g = this.data[(g * 5) + 2]) {
            int flags = this.data[(g * 5) + 1];
            if ((flags & CONTAINS_MARK) != 0) {
                return;
            }
            this.data[(g * 5) + 1] = flags | CONTAINS_MARK;
        }
    }

    /** Recomputes every group's contains-mark flag from its children. */
    public void recalculateMarks() {
        for (int i = 0; i < this.groupCount; i++) {
            this.data[(i * 5) + 1] &= ~CONTAINS_MARK;
        }
        for (int i = this.groupCount - 1; i >= 0; i--) {
            int parent = this.data[(i * 5) + 2];
            if (parent >= 0 && (this.data[(i * 5) + 1] & (MARK | CONTAINS_MARK)) != 0) {
                this.data[(parent * 5) + 1] |= CONTAINS_MARK;
            }
        }
    }

    /** Starts inserting: groups written now are new. */
    public void begin() {
        if (this.insertCount++ == 0) {
            this.currentSlotEnd = this.elementCursor;
        }
    }

    /** Ends inserting started by begin. */
    public void end() {
        if (this.insertCount <= 0) {
            throw new IllegalStateException("Unbalanced begin/end");
        }
        this.insertCount--;
    }

    /** Enters the group at the cursor (Compose: startGroup). */
    public void pushGap() {
        if (this.insertCount > 0) {
            throw new IllegalStateException("Key must be supplied when inserting");
        }
        int group = this.cursor;
        this.stack.add(new int[]{this.marker, this.groupCount - this.currentGroupEnd, this.totalCount});
        this.marker = group;
        this.currentGroupEnd = group + groupLengthAt(group);
        this.cursor = group + 1;
        this.elementCursor = offsetAt(group) + ((this.data[(group * 5) + 1] & AUX) != 0 ? 1 : 0);
        this.currentSlotEnd = offsetAt(group + 1);
        this.totalCount = this.data[(group * 5) + 1] & COUNT_MASK;
    }

    /** Leaves the group being written (Compose: endGroup), fixing its size and node count. */
    public void popGap() {
        int group = this.marker;
        if (this.insertCount == 0 && this.cursor != this.currentGroupEnd) {
            throw new IllegalStateException("Expected to be at the end of a group");
        }
        int flags = this.data[(group * 5) + 1];
        this.data[(group * 5) + 3] = this.cursor - group;
        int nodes = this.totalCount;
        if ((flags & NODE) == 0) {
            this.data[(group * 5) + 1] = (flags & ~COUNT_MASK) | nodes;
        }
        int[] saved = this.stack.remove(this.stack.size() - 1);
        this.marker = saved[0];
        this.currentGroupEnd = this.groupCount - saved[1];
        this.totalCount = saved[2] + ((flags & NODE) != 0 ? 0 : nodes - (flags & COUNT_MASK));
        this.elementCursor = offsetAt(this.cursor);
        this.currentSlotEnd = this.marker >= 0 ? offsetAt(this.marker + groupLengthAt(this.marker)) : this.slotCount;
    }

    /** Same as popGap: the change list's end of the current group. */
    public void clear() {
        popGap();
    }

    /** Moves past the rest of the group being written (Compose: skipToGroupEnd). */
    public void skip() {
        this.cursor = this.currentGroupEnd;
        this.elementCursor = offsetAt(this.cursor);
    }

    /** Moves the cursor forward by count groups, within the group being written. */
    public void moveCursor(int count) {
        if (count < 0 || this.cursor + count > this.currentGroupEnd) {
            throw new IllegalArgumentException("Cannot seek by " + count + " from " + this.cursor);
        }
        this.cursor += count;
        this.elementCursor = offsetAt(this.cursor);
    }

    public void seek(int count) {
        moveCursor(count);
    }

    /** Makes sure group index is entered, entering it when the writer is not already in it. */
    public void setSize(int index) {
        if (this.insertCount > 0) {
            throw new IllegalStateException("Cannot call ensureStarted() while inserting");
        }
        if (this.marker != index) {
            if (index < this.marker || index >= this.currentGroupEnd) {
                throw new IllegalStateException("Started group at " + index + " must be a subgroup of the group at " + this.marker);
            }
            int oldCursor = this.cursor;
            int oldSlot = this.elementCursor;
            int oldSlotEnd = this.currentSlotEnd;
            this.cursor = index;
            pushGap();
            this.cursor = oldCursor;
            this.elementCursor = oldSlot;
            this.currentSlotEnd = oldSlotEnd;
        }
    }

    public void pin(int index) {
        setSize(index);
    }

    /**
     * Removes the group at the cursor with its slots (Compose: removeGroup) and reports whether
     * anchors went with it.
     */
    public boolean removeMarkedAnchors() {
        int group = this.cursor;
        int slot = this.elementCursor;
        int size = groupLengthAt(group);
        int flags = this.data[(group * 5) + 1];
        int nodes = (flags & NODE) != 0 ? 1 : flags & COUNT_MASK;
        int dataStart = offsetAt(group);
        int dataEnd = offsetAt(group + size);
        boolean removed = removeAnchorsInRange(group, size);
        fixAnchors(dataStart, dataEnd - dataStart, group - 1);
        this.cursor = group;
        this.elementCursor = slot;
        this.totalCount -= nodes;
        return removed;
    }

    /** Removes count groups from index and their anchors; true when anchors were removed. */
    public boolean removeAnchorsInRange(int index, int count) {
        if (count <= 0) {
            return false;
        }
        int end = index + count;
        System.arraycopy(this.data, end * 5, this.data, index * 5, (this.groupCount - end) * 5);
        this.groupCount -= count;
        for (int i = index; i < this.groupCount; i++) {
            int parent = this.data[(i * 5) + 2];
            if (parent >= end) {
                this.data[(i * 5) + 2] = parent - count;
            }
        }
        boolean removed = false;
        int from = IndexUtils.binarySearchOrInsert(this.anchors, index, this.groupCount + count);
        while (from < this.anchors.size() && ((SortEntry) this.anchors.get(from)).offset < end) {
            ((SortEntry) this.anchors.remove(from)).offset = -1;
            removed = true;
        }
        shiftAnchors(end, -count);
        shiftStack(end, -count);
        if (this.currentGroupEnd >= end) {
            this.currentGroupEnd -= count;
        } else if (this.currentGroupEnd > index) {
            this.currentGroupEnd = index;
        }
        syncGaps();
        return removed;
    }

    /** Removes count slots from start; the groups after group have their slot indices moved down. */
    public void fixAnchors(int start, int count, int group) {
        if (count <= 0) {
            return;
        }
        System.arraycopy(this.elements, start + count, this.elements, start, this.slotCount - start - count);
        Arrays.fill(this.elements, this.slotCount - count, this.slotCount, null);
        this.slotCount -= count;
        for (int i = group + 1; i < this.groupCount; i++) {
            int offset = this.data[(i * 5) + 4];
            if (offset >= start + count) {
                this.data[(i * 5) + 4] = offset - count;
            } else if (offset > start) {
                this.data[(i * 5) + 4] = start;
            }
        }
        if (this.currentSlotEnd >= start + count) {
            this.currentSlotEnd -= count;
        }
        syncGaps();
    }

    /** The aux value of group index (null when it has none). */
    public Object get(int index) {
        return (this.data[(index * 5) + 1] & AUX) != 0 ? this.elements[offsetAt(index)] : null;
    }

    /** Sets the aux value of group index, giving the group an aux slot when it has none. */
    public void set(int index, Object value) {
        int flags = this.data[(index * 5) + 1];
        if ((flags & AUX) == 0) {
            int oldCursor = this.cursor;
            int oldSlot = this.elementCursor;
            this.cursor = index + 1;
            this.elementCursor = offsetAt(index);
            reserveElements(1, index);
            this.cursor = oldCursor;
            this.elementCursor = oldSlot > this.elementCursor || (oldSlot == this.elementCursor && oldCursor > index) ? oldSlot + 1 : oldSlot;
            this.data[(index * 5) + 1] = flags | AUX;
        }
        this.elements[offsetAt(index)] = value;
    }

    /** Replaces slot slot of group index and returns the value it held. */
    public Object replaceAt(int index, int slot, Object value) {
        int start = offsetAt(index) + ((this.data[(index * 5) + 1] & AUX) != 0 ? 1 : 0);
        int address = start + slot;
        int end = index + 1 < this.groupCount ? offsetAt(index + 1) : this.slotCount;
        if (slot < 0 || address >= end) {
            throw new IndexOutOfBoundsException("Write to an invalid slot index " + slot + " for group " + index);
        }
        Object old = this.elements[address];
        this.elements[address] = value;
        return old;
    }

    /** Closes the writer; a normal close leaves the contains-mark flags current. */
    public void close(boolean normal) {
        this.closed = true;
        if (normal && this.stack.isEmpty()) {
            recalculateMarks();
        }
    }

    private void shiftAnchors(int from, int delta) {
        for (int i = 0; i < this.anchors.size(); i++) {
            SortEntry anchor = (SortEntry) this.anchors.get(i);
            if (anchor.offset >= from) {
                anchor.offset += delta;
            }
        }
    }

    private void shiftStack(int from, int delta) {
        for (int[] saved : this.stack) {
            if (saved[0] >= from) {
                saved[0] += delta;
            }
        }
        if (this.marker >= from) {
            this.marker += delta;
        }
    }
}
