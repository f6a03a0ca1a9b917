/*
 * Keeps an open-addressing hash map from int keys to object values, with one control byte per slot
 * in control, the key in keys and the value in values, all at the same slot index. A control byte
 * below 128 holds the 7-bit tag of a stored key, 128 marks an empty slot, 254 a deleted one and
 * 255 the end-of-table sentinel. findIndex either finds a key or reserves a slot for it, first
 * rehashing in place or growing when growthLeft runs out, and put and insert then fill keys and
 * values at that slot. remove only turns a slot into a deleted marker, so later probes keep
 * walking past it.
 */
package unnamed;

import java.util.Arrays;

public class nh1 extends AbstractIntHash {
    /**
     * Number of empty slots that may still be taken before findIndex must rehash or grow; reusing
     * a deleted slot does not lower it, and remove does not raise it.
     */
    public int growthLeft;

    public nh1(int capacity) {
        // The fields start as the shared empty arrays, so the object is usable before allocate
        // replaces them.
        this.control = GroupMath.emptyControl;
        this.keys = EmptyIntArrays.empty;
        this.values = ViewUtils.EmptyObjectArray;
        if (capacity < 0) {
            k91.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(GroupMath.bucketCountFor(capacity));
    }

    public nh1() {
        // Default starting capacity of 6, sized the same way as any explicit capacity.
        this(6);
    }

    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        // The shared empty control array has no slots to reset, so it is left alone.
        if (control != GroupMath.emptyControl) {
            // mark every slot empty, then restore the end-of-table sentinel
            qf.fill(-9187201950435737472L, control);
            long[] current = this.control;
            int capacity = this.mask;
            int word = capacity >> 3;
            long sentinel = 255L << ((capacity & 7) << 3);
            current[word] = (current[word] & (~sentinel)) | sentinel;
        }
        // keys is not touched; once every control byte is empty, the old keys can no longer be
        // found.
        qf.fill(this.values, 0, this.mask);
        // With size back at 0, the full load budget is available again.
        this.growthLeft = GroupMath.maxLoad(this.mask) - this.size;
    }

    /**
     * Walks groups of 8 control bytes from hash & mask and returns the first slot whose byte is
     * empty or deleted; the sentinel is never returned. The step grows by 8 each round, so the
     * offsets from the start are 8, 24, 48 and so on.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            // Java masks shift counts to six bits, so when shift is 0 a shift by 64 would keep the
            // next word whole; the sign mask built from -shift zeroes that part instead. Example:
            // index 10 gives word 1, shift 16 and bytes 10 to 17.
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // read the 8 control bytes starting at index, possibly spanning two words
            long group = ((control[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | (control[word] >>> shift);
            // A byte is flagged when its high bit is set and its low bit is clear, which holds for
            // 128 and 254 but not for 255 or for any tag below 128.
            long emptyBits = group & ((~group) << 7) & 0x8080808080808080L;
            if (emptyBits != 0L) {
                // The lowest flagged byte wins; its bit position divided by 8 is its offset within
                // the group, wrapped by mask.
                return (index + (Long.numberOfTrailingZeros(emptyBits) >> 3)) & mask;
            }
            probeOffset += 8;
            index = (index + probeOffset) & mask;
        }
    }

    /**
     * Returns the slot holding key or, when the key is absent, the bitwise complement of a freshly
     * reserved slot. The reservation has already raised size and written the tag, so the caller
     * must store the key and value there.
     */
    public final int findIndex(int key) {
        int hashCode = Integer.hashCode(key);
        int scrambled = (hashCode ^ (hashCode >>> 16)) * -862048943;
        int hash = scrambled ^ (scrambled >>> 16);
        // The mixed hash is split: the bits above the low 7 choose where probing starts, and the
        // low 7 bits become the tag, which stays below 128 so it can never look like a marker.
        int probeStart = hash >>> 7;
        int hashTag = hash & 0x7f;
        int mask = this.mask;
        int index = probeStart & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long group = ((control[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | (control[word] >>> shift);
            long tag = hashTag;
            // The XOR leaves a zero byte wherever a control byte equals the tag, and the
            // subtract-and-mask test flags those bytes. Every candidate is still checked against
            // the stored key, because the test can also flag a few bytes that do not match.
            long matched = group ^ (tag * 72340172838076673L);
            for (long bits = ~matched & (matched - 72340172838076673L) & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int slot = (index + (Long.numberOfTrailingZeros(bits) >> 3)) & mask;
                if (this.keys[slot] == key) {
                    return slot;
                }
            }
            // An empty byte in the group (high bit set, bit 1 clear) proves the key is absent,
            // because inserts always take the first free slot; deleted and sentinel bytes do not
            // stop the search.
            if ((((~group) << 6) & group & 0x8080808080808080L) != 0L) {
                // The new entry goes to the first empty or deleted slot on the key's own probe
                // sequence, which may lie before the group where the search stopped.
                int slot = findEmptySlot(probeStart);
                // Extra room is needed only when no budget is left and the chosen slot is empty;
                // reusing a deleted slot costs nothing from growthLeft.
                if (this.growthLeft == 0 && ((this.control[slot >> 3] >> ((slot & 7) << 3)) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    // With more than 8 slots and size at most 25/32 of the table, enough slots are
                    // held by deleted markers that rehashing in place frees room. For example,
                    // mask 31 passes with up to 24 entries.
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // enough deleted slots: rehash in place instead of growing
                        long[] meta = this.control;
                        int tableSize = this.mask;
                        int[] keys = this.keys;
                        Object[] values = this.values;
                        int wordCount = (tableSize + 7) >> 3;
                        for (int w = 0; w < wordCount; w++) {
                            // Per byte, every full slot becomes 254 and every empty, deleted or
                            // sentinel byte becomes 128, so after this pass 254 means an entry
                            // that still has to be placed.
                            long high = meta[w] & 0x8080808080808080L;
                            meta[w] = 0xfefefefefefefefeL & (~high + (high >>> 7));
                        }
                        int lastIndex = qf.computeMirrorIndex(meta);
                        // The pass also rewrote the sentinel and the mirrored first group, so a
                        // 255 byte is written back at the top of the word before lastIndex and
                        // word 0 is copied to lastIndex.
                        int beforeLast = lastIndex - 1;
                        meta[beforeLast] = (meta[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                        meta[lastIndex] = meta[0];
                        int current = 0;
                        while (current != tableSize) {
                            int currentWord = current >> 3;
                            long currentBits = meta[currentWord];
                            int currentShift = (current & 7) << 3;
                            long currentTag = (currentBits >> currentShift) & 0xffL;
                            // Only bytes still at 254 hold entries awaiting placement; every other
                            // slot is skipped.
                            if (currentTag == 128L || currentTag != 254L) {
                                current++;
                                continue;
                            }
                            int keyHash = Integer.hashCode(keys[current]);
                            int keyScrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
                            int fullHash = keyScrambled ^ (keyScrambled >>> 16);
                            int keyProbeStart = fullHash >>> 7;
                            // findEmptySlot treats both 128 and 254 as free, so target may be a
                            // slot whose own entry has not been placed yet.
                            int target = findEmptySlot(keyProbeStart);
                            int start = keyProbeStart & tableSize;
                            // Compares which 8-slot group, counted from the key's probe start,
                            // each position falls in. For example, start 3, current 5 and target 9
                            // in a 16-slot table are both in group 0, so the entry stays where it
                            // is.
                            if (((target - start) & tableSize) / 8 == ((current - start) & tableSize) / 8) {
                                // already in the right group: only restore its tag
                                meta[currentWord] = ((long) (fullHash & 0x7f) << currentShift) | (~(255L << currentShift) & meta[currentWord]);
                                // Keeps the trailing copy of the first group current after each
                                // tag change.
                                meta[meta.length - 1] = (meta[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                current++;
                                continue;
                            }
                            int targetWord = target >> 3;
                            long targetBits = meta[targetWord];
                            int targetShift = (target & 7) << 3;
                            // If the target is empty, the entry moves there and its old slot is
                            // freed.
                            if (((targetBits >> targetShift) & 0xffL) == 128L) {
                                meta[targetWord] = (~(255L << targetShift) & targetBits) | ((long) (fullHash & 0x7f) << targetShift);
                                meta[currentWord] = (meta[currentWord] & ~(255L << currentShift)) | (128L << currentShift);
                                keys[target] = keys[current];
                                keys[current] = 0;
                                values[target] = values[current];
                                values[current] = null;
                            } else {
                                // target still holds an entry to be moved: swap and revisit this slot
                                meta[targetWord] = ((long) (fullHash & 0x7f) << targetShift) | (~(255L << targetShift) & targetBits);
                                int swappedKey = keys[target];
                                keys[target] = keys[current];
                                keys[current] = swappedKey;
                                Object swappedValue = values[target];
                                values[target] = values[current];
                                values[current] = swappedValue;
                                // current-- cancels the increment below, so the entry just swapped
                                // in is placed next.
                                current--;
                            }
                            meta[meta.length - 1] = (meta[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                            current++;
                        }
                        // No deleted markers remain, so the budget is recomputed from size alone.
                        this.growthLeft = GroupMath.maxLoad(this.mask) - this.size;
                    } else {
                        // Growing: allocate supplies the new arrays, and every old slot with a tag
                        // below 128 is reinserted by probing the new control bytes, which leaves
                        // no deleted markers behind.
                        int newCapacity = GroupMath.nextCapacity(this.mask);
                        long[] oldControl = this.control;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.mask;
                        allocate(newCapacity);
                        long[] newControl = this.control;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newMask = this.mask;
                        for (int i = 0; i < oldCapacity; i++) {
                            if (((oldControl[i >> 3] >> ((i & 7) << 3)) & 0xffL) < 128L) {
                                int oldKey = oldKeys[i];
                                int keyHash = Integer.hashCode(oldKey);
                                int keyScrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
                                int fullHash = keyScrambled ^ (keyScrambled >>> 16);
                                int target = findEmptySlot(fullHash >>> 7);
                                int targetWord = target >> 3;
                                int targetShift = (target & 7) << 3;
                                // Writes the tag into its own word and into the word given by the
                                // mirror formula. With mask 15, slot 2 maps to word 2 past the
                                // table, while slot 10 maps back to its own word 1.
                                newControl[(((target - 7) & newMask) + (newMask & 7)) >> 3] = newControl[targetWord] =
                                        (newControl[targetWord] & ~(255L << targetShift)) | ((long) (fullHash & 0x7f) << targetShift);
                                newKeys[target] = oldKey;
                                newValues[target] = oldValues[i];
                            }
                        }
                    }
                    // The earlier slot index belonged to the old layout, so the target is looked
                    // up again.
                    slot = findEmptySlot(probeStart);
                }
                this.size++;
                long[] table = this.control;
                int slotWord = slot >> 3;
                long slotBits = table[slotWord];
                int slotShift = (slot & 7) << 3;
                // Only taking a 128 slot uses up budget; a reused 254 slot leaves growthLeft
                // unchanged.
                this.growthLeft -= ((slotBits >> slotShift) & 0xffL) == 128L ? 1 : 0;
                int capacityMask = this.mask;
                // the first group is mirrored after the table so probes can read past the end
                table[(((slot - 7) & capacityMask) + (capacityMask & 7)) >> 3] = table[slotWord] =
                        (slotBits & ~(255L << slotShift)) | (tag << slotShift);
                // A negative result tells put and insert that the key was new; ~ maps slot 0 to
                // -1, so even slot 0 comes back negative.
                return ~slot;
            }
            probeOffset += 8;
            index = (index + probeOffset) & mask;
        }
    }

    /**
     * Replaces all three arrays with empty ones sized from capacity (at least 7 slots, or none for
     * a non-positive input). Existing entries are dropped, so a caller that needs them must keep
     * the old arrays first, as the grow path does. size is kept, so growthLeft assumes those
     * entries will be reinserted.
     */
    public final void allocate(int capacity) {
        int tableSize;
        if (capacity > 0) {
            tableSize = Math.max(7, GroupMath.log2Ceil(capacity));
        } else {
            tableSize = 0;
        }
        this.mask = tableSize;
        long[] control;
        if (tableSize == 0) {
            control = GroupMath.emptyControl;
        } else {
            // One group beyond the slots holds the sentinel and the mirrored first group; for
            // example, 15 slots give 3 words and 7 slots give 2.
            int wordCount = ((tableSize + 15) & ~7) >> 3;
            control = new long[wordCount];
            Arrays.fill(control, 0, wordCount, -9187201950435737472L);
        }
        this.control = control;
        int word = tableSize >> 3;
        long sentinel = 255L << ((tableSize & 7) << 3);
        control[word] = (control[word] & ~sentinel) | sentinel;
        this.growthLeft = GroupMath.maxLoad(this.mask) - this.size;
        this.keys = new int[tableSize];
        this.values = new Object[tableSize];
    }

    /**
     * findIndex has already reserved a slot for a new key, so found and new keys both end in a
     * plain store, and an existing value is overwritten.
     */
    public final void put(int key, Object value) {
        int index = findIndex(key);
        if (index < 0) {
            index = ~index;
        }
        Object[] values = this.values;
        Object previous = values[index];
        this.keys[index] = key;
        values[index] = value;
    }

    /**
     * Repeats findIndex's hashing and probing so the same slot is found. Returns the removed
     * value, or null when an empty byte ends the search first.
     */
    public final Object remove(int key) {
        int hashCode = Integer.hashCode(key);
        int scrambled = (hashCode ^ (hashCode >>> 16)) * -862048943;
        int hash = scrambled ^ (scrambled >>> 16);
        int tag = hash & 0x7f;
        int mask = this.mask;
        int index = (hash >>> 7) & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long group = ((control[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | (control[word] >>> shift);
            long matched = (tag * 72340172838076673L) ^ group;
            long bits = ~matched & (matched - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int slot;
                if (bits != 0L) {
                    slot = ((Long.numberOfTrailingZeros(bits) >> 3) + index) & mask;
                    if (this.keys[slot] != key) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // No candidate is left in this group, so probing continues unless the group
                    // holds an empty byte.
                    if ((group & ((~group) << 6) & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = (index + probeOffset) & mask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    // The slot becomes 254 rather than 128, so probe chains running through it
                    // still reach later entries. growthLeft is not given back, and the key stays
                    // in keys.
                    this.size--;
                    long[] table = this.control;
                    int capacity = this.mask;
                    int slotWord = slot >> 3;
                    int slotShift = (slot & 7) << 3;
                    // mark the slot as deleted, also in the mirrored group
                    table[(((slot - 7) & capacity) + (capacity & 7)) >> 3] = table[slotWord] =
                            (table[slotWord] & ~(255L << slotShift)) | (254L << slotShift);
                    Object[] values = this.values;
                    Object removed = values[slot];
                    values[slot] = null;
                    return removed;
                }
                return null;
            }
        }
    }

    /**
     * Uses the same store path as put.
     */
    public final void insert(int key, Object value) {
        int index = findIndex(key);
        if (index < 0) {
            index = ~index;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }

    /** put under its letter name (MutableIntObjectMap.set). */
    public final void i(int key, Object value) {
        put(key, value);
    }
}
