/*
 * Indexes a list of ChunkInfo items by key. Each item gets an IndexEntry holding its list index,
 * its start position and its length, where starts are running totals of the sizes. updateLength
 * changes one entry's length and shifts the starts of the entries at or after it, walking the
 * map's slot and control arrays directly.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetTable {
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList entries;
    public final MutableIntKeyMap indexMap;
    public final LazyValue cursor;

    public int version;

    public OffsetTable(int startIndex, ArrayList items) {
        int position = 0;
        this.items = items;
        this.startIndex = startIndex;

        // A negative startIndex is only logged, and construction carries on.
        if (startIndex < 0) {
            Logger3.warn("Invalid start index");
        }

        this.entries = new ArrayList<>();
        MutableIntKeyMap tempIndex = new MutableIntKeyMap();

        int size = items.size();
        // Starts accumulate: sizes 3, 5 and 2 give starts 0, 3 and 8.
        for (int entryIndex = 0; entryIndex < size; entryIndex++) {
            ChunkInfo chunk = (ChunkInfo) this.items.get(entryIndex);
            OffsetEntry idxEntry = new OffsetEntry(entryIndex, position, chunk.size);
            tempIndex.insert(chunk.key, idxEntry);
            position += chunk.size;
        }
        indexMap = tempIndex;
        cursor = new LazyValue(new MapBuilder(this));
    }

    /**
     * Returns false only for an unknown key, and true otherwise, even when the length is
     * unchanged.
     */
    public final boolean updateLength(int key, int newLength) {
        OffsetEntry editor = (OffsetEntry) indexMap.lookup(key);
        if (editor == null) {
            return false;
        }

        int originalPos = editor.start;
        int oldLength = editor.length;
        int delta = newLength - oldLength;
        editor.length = newLength;

        if (delta != 0) {
            // Shift every other entry that starts at or after the changed one
            IntKeyMap table = indexMap;
            Object[] data = table.slots;
            long[] meta = table.controlBytes;
            int n = meta.length - 2;
            if (n >= 0) {
                int i = 0;
                while (true) {
                    long activeSlots = meta[i];
                    // Control bytes are packed eight to a long. A group in which every byte has
                    // its high bit set and bit 0 clear holds no live slots and is skipped.
                    if ((((~activeSlots) << 7) & activeSlots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // j is 8 for every group except the last one, where i equals n and j is 7.
                        int j = 8 - ((~(i - n)) >>> 31);
                        for (int slot = 0; slot < j; slot++) {
                            // A control byte below 128 marks an occupied slot.
                            if ((255 & activeSlots) < 128) {
                                Object targetObj = data[(i << 3) + slot];
                                OffsetEntry target = (OffsetEntry) targetObj;
                                int targetPos = target.start;
                                // Example: with starts 0, 3 and 8, the entry at 3 growing from 5
                                // to 7 gives delta 2, which moves 8 to 10 while 0 stays. Entries
                                // that share the edited start also move, and any shift that would
                                // go negative is skipped.
                                if (targetPos >= originalPos && target != editor) {
                                    int adjusted = targetPos + delta;
                                    if (adjusted >= 0) {
                                        target.start = adjusted;
                                    }
                                }
                            }
                            activeSlots >>= 8;
                        }

                        if (j != 8) {
                            return true;
                        }
                    }
                    if (i == n) {
                        return true;
                    }
                    i++;
                }
            }
        }

        return true;
    }
}
