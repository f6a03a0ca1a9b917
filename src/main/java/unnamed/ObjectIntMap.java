/*
 * Maps object keys, null included, to int values in one open-addressed table. control holds one
 * byte per slot, eight packed into each long, and keys and values are parallel arrays indexed by
 * slot. A key's scrambled hash is split into a probe start from its upper bits and a 7-bit tag
 * stored in control. Lookups test eight control bytes at a time with bit operations, step by
 * growing multiples of eight, and stop at the first empty byte. size and growthLeft, kept by
 * findOrInsert and eraseAt, decide when an insert rehashes in place or grows through allocate.
 */
package unnamed;

import java.util.Arrays;

// Open-addressing map from objects to ints. Control bytes: 0x80 empty,
// 0xFE deleted, 0xFF sentinel, otherwise the low 7 bits of the key hash.
public class ObjectIntMap {
    /**
     * Holds bytes for slots 0 to capacity - 1, then the sentinel at index capacity, then a copy of
     * the first group, so an eight-byte read near the end wraps to the table start.
     */
    public long[] control;
    public Object[] keys;
    public int[] values;
    /**
     * capacity is used directly as the probe mask, so indexes wrap with & capacity. growthLeft
     * counts the inserts into empty slots still allowed before findOrInsert must rehash or grow;
     * eraseAt never raises it.
     */
    public int size, capacity, growthLeft;

    public ObjectIntMap(int expectedSize) {
        this.control = HashTableUtils.emptyGroup;
        this.keys = ViewUtils.EmptyObjectArray;
        this.values = IntArrayUtils.empty;

        if (expectedSize < 0) {
            Preconditions.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        } else {
            // HashTableUtils.unloadedCapacity turns the expected entry count into a slot count
            // before allocating; only negative sizes are rejected.
            int iD = HashTableUtils.unloadedCapacity(expectedSize);
            this.allocate(iD);
        }
    }

    /**
     * Defaults to an expected size of 6 entries.
     */
    public ObjectIntMap() {
        this(6);
    }

    /**
     * Marks every slot empty, restores the sentinel byte that the fill overwrote, and nulls the
     * keys. Values keep their old ints, which nothing reads once control says empty. The shared
     * empty group array is not written.
     */
    public final void clear() {
        this.size = 0;
        if (this.control != HashTableUtils.emptyGroup) {
            long[] gpArr = this.control;
            long j = -9187201950435737472L;
            ArrayUtils.fill(j, gpArr);
            long[] gpArr2 = this.control;
            int capacity = this.capacity;
            int i5 = capacity >> 3;
            long j2 = gpArr2[i5];
            long j3 = 255L << ((capacity & 7) << 3);

            long j4 = (j2 & ~j3) | j3; // set the control byte at index capacity
            gpArr2[i5] = j4;

        }
        ArrayUtils.clearRange(this.keys, 0, this.capacity);
        this.growthLeft = HashTableUtils.loadedCapacity(this.capacity) - this.size;
    }

    /**
     * Probes groups of eight starting at initialOffset and returns the first slot whose byte is
     * empty or deleted. The test keeps bytes with the high bit set and the low bit clear, which
     * excludes full tags and the sentinel. The step grows by eight each round, so the probe visits
     * start, +8, +24, +48 and so on, masked by capacity.
     */
    public final int findEmptySlot(int initialOffset) {
        int mask = this.capacity;
        int offset = initialOffset & mask;
        int stride = 0;
        while (true) {
            long[] gpArr = this.control;
            int iBy8 = offset >> 3;
            int iBy8s = (offset & 7) << 3;
            long readBits = gpArr[iBy8] >>> iBy8s;
            // Joins the rest of this word with the start of the next to read eight bytes from any
            // byte offset. Example: offset 5 takes bytes 5 to 7 of one long and bytes 0 to 4 of
            // the next. At a multiple of eight the mask term is zero, because Java would treat a
            // shift by 64 as a shift by 0.
            long loadGroup = readBits | ((gpArr[iBy8 + 1] << (64 - iBy8s)) & (-(long) iBy8s >> 63));
            long emptyMask = ~loadGroup << 7;
            emptyMask &= loadGroup;
            emptyMask &= -9187201950435737472L;
            if (emptyMask != 0) {
                int trailingZeros = (Long.numberOfTrailingZeros(emptyMask) >> 3) + offset;
                return trailingZeros & mask;
            }
            stride += 8;
            offset = (offset + stride) & mask;
        }
    }

    /**
     * Returns the slot of an equal key if one is present. Otherwise it claims a slot, writes the
     * key's tag there and returns the bitwise complement of that slot; filling the key and value
     * arrays is left to the caller. Keys are compared only at bytes that equal the tag.
     */
    public final int findOrInsert(Object key) {
        int iHashCode = key != null ? key.hashCode() : 0;
        // Scrambles hashCode, with null keys hashing as 0. The bits from 7 up choose the probe
        // start, and the low 7 bits become the tag.
        iHashCode = (iHashCode ^ (iHashCode >>> 16)) * -862048943;
        int iHashCode2 = iHashCode ^ (iHashCode >>> 16);
        int startOffset = iHashCode2 >>> 7;
        int hash = iHashCode2 & 127;
        int mask = this.capacity;
        int offset = startOffset & mask;
        int stride = 0;
        while (true) {
            long[] gpArr = this.control;
            int iBy8 = offset >> 3;
            int iBy8s = (offset & 7) << 3;
            long readBits = gpArr[iBy8] >>> iBy8s;
            long loadGroup = readBits | ((gpArr[iBy8 + 1] << (64 - iBy8s)) & (-(long) iBy8s >> 63));
            // Flags the bytes of the group that equal hash; each flagged byte is then confirmed by
            // comparing the stored key.
            long hashBytes = ((long) hash) * 72340172838076673L;
            long xorHash = loadGroup ^ hashBytes;
            long sub = xorHash - 72340172838076673L;
            long notXor = ~xorHash;
            long matchMask = notXor & sub;
            matchMask &= -9187201950435737472L;
            long iterMask = matchMask;

            while (iterMask != 0) {
                int iNumberOfTrailingZeros = Long.numberOfTrailingZeros(iterMask) >> 3;
                int iteratorOffset = offset + iNumberOfTrailingZeros;
                int iteratorIndex = iteratorOffset & mask;
                iterMask &= iterMask - 1;

                Object foundKey = keys[iteratorIndex];
                if (Equality.areEqual(foundKey, key)) {
                    return iteratorIndex;
                }
            }

            // Keeps only truly empty bytes (bit 7 set, bit 1 clear), not deleted or sentinel
            // bytes. One empty byte proves the key is not further along its probe sequence, so
            // insertion begins.
            long storedControl = ~loadGroup << 6;
            storedControl &= loadGroup;
            storedControl &= -9187201950435737472L;

            if (storedControl != 0) {
                int finalIndex = findEmptySlot(startOffset);
                // Reusing a deleted slot costs no growth, so only taking an empty slot while
                // growthLeft is zero forces a rehash or growth first.
                if (this.growthLeft == 0 && ((this.control[finalIndex >> 3] >> ((finalIndex & 7) << 3)) & 255L) != 254L) {
                    int iA = this.capacity;
                    // Rehashes in place when the table has more than 8 slots and size is at most
                    // 25/32 of capacity; otherwise it grows. Example: capacity 15 with 11 entries
                    // gives 352 ≤ 375 and rehashes; with 12 entries, 384 > 375 and it grows.
                    if (iA > 8 && Long.compareUnsigned(size * 32L, iA * 25L) <= 0) {
                        // rehash in place: tombstones become empty, entries move to their probe group
                        long[] ctrl = this.control;
                        int cap = this.capacity;
                        Object[] tableKeys = this.keys;
                        int[] tableValues = this.values;
                        int groupCount = cap + 7 >> 3;
                        for (int group = 0; group < groupCount; group++) {
                            long full = ctrl[group] & -9187201950435737472L;
                            // In each byte, full slots become 0xFE to mark entries still to be
                            // placed, and empty, deleted and sentinel bytes become 0x80. Adding
                            // the shifted high bits cannot carry from one byte into the next.
                            ctrl[group] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        int lastIndex = ArrayUtils.lastIndex(ctrl);
                        int beforeLast = lastIndex - 1;
                        // Puts the sentinel back in the top byte of the word before the last,
                        // which is index capacity, then refreshes the trailing copy of the first
                        // group.
                        ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        ctrl[lastIndex] = ctrl[0];
                        int r = 0;
                        while (r != cap) {
                            int wordIdx = r >> 3;
                            long word = ctrl[wordIdx];
                            int value = (r & 7) << 3;
                            long ctrlByte = word >> value & 255L;
                            // Only slots marked 0xFE still hold an entry to place.
                            if (ctrlByte == 128L || ctrlByte != 254L) {
                                r++;
                                continue;
                            }
                            Object movedKey = tableKeys[r];
                            int hashCode = movedKey != null ? movedKey.hashCode() : 0;
                            hashCode = (hashCode ^ hashCode >>> 16) * -862048943;
                            hashCode ^= hashCode >>> 16;
                            int h1 = hashCode >>> 7;
                            int target = findEmptySlot(h1);
                            int probeStart = h1 & cap;
                            // If the target lies in the same group of eight as r, measured from
                            // the probe start, a lookup already reaches the entry there first, so
                            // only its tag is restored.
                            if ((target - probeStart & cap) / 8 == (r - probeStart & cap) / 8) {
                                ctrl[wordIdx] = (long) (hashCode & 0x7f) << value | ctrl[wordIdx] & ~(255L << value);
                                ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                r++;
                                continue;
                            }
                            int targetWord = target >> 3;
                            long targetCtrl = ctrl[targetWord];
                            int targetShift = (target & 7) << 3;
                            // Moving into an empty target frees the old slot. If the target holds
                            // another unplaced entry, the two swap, and r is held so the
                            // swapped-in entry is handled next.
                            if ((targetCtrl >> targetShift & 255L) == 128L) {
                                ctrl[targetWord] = ~(255L << targetShift) & targetCtrl | (long) (hashCode & 0x7f) << targetShift;
                                ctrl[wordIdx] = ctrl[wordIdx] & ~(255L << value) | 128L << value;
                                tableKeys[target] = tableKeys[r];
                                tableKeys[r] = null;
                                tableValues[target] = tableValues[r];
                                tableValues[r] = 0;
                            } else {
                                ctrl[targetWord] = (long) (hashCode & 0x7f) << targetShift | ~(255L << targetShift) & targetCtrl;
                                Object kTemp = tableKeys[target];
                                tableKeys[target] = tableKeys[r];
                                tableKeys[r] = kTemp;
                                int vTemp = tableValues[target];
                                tableValues[target] = tableValues[r];
                                tableValues[r] = vTemp;
                                r--;
                            }
                            // Keeps the last word a copy of the first group, with its top byte
                            // forced to empty.
                            ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            r++;
                        }
                        this.growthLeft = HashTableUtils.loadedCapacity(this.capacity) - size;
                    } else {
                        // grow the table and reinsert every live entry
                        int newCapacity = HashTableUtils.nextCapacity(this.capacity);
                        // The old arrays are kept before allocate replaces them. size is not
                        // reset, so allocate's growthLeft already allows for the entries being
                        // moved.
                        long[] longsArray = this.control;
                        Object[] objArray = this.keys;
                        int[] intArray2 = this.values;
                        int oldCapacity = this.capacity;
                        allocate(newCapacity);

                        long[] allocatedLongs = this.control;
                        Object[] allocatedObjects = this.keys;
                        int[] allocatedInts = this.values;
                        int newMask = this.capacity;
                        for (int i4 = 0; i4 < oldCapacity; i4++) {
                            // Bytes below 128 are full slots. Empty, deleted and sentinel bytes
                            // are skipped, so deleted slots disappear on growth.
                            if ((longsArray[i4 >> 3] >> ((i4 & 7) << 3) & 0xFFL) < 128L) {
                                Object key3 = objArray[i4];
                                int hashCode3 = key3 != null ? key3.hashCode() : 0;
                                hashCode3 = (hashCode3 ^ (hashCode3 >>> 16)) * -862048943;
                                hashCode3 = hashCode3 ^ (hashCode3 >>> 16);
                                int newSlot = findEmptySlot(hashCode3 >>> 7);
                                int slotWord = newSlot >> 3;
                                int slotShift = (newSlot & 7) << 3;
                                // Writes the tag and also stores the updated word at the index
                                // derived from the slot's mirror position, the same update used in
                                // findOrInsert and eraseAt.
                                allocatedLongs[(((newSlot - 7) & newMask) + (newMask & 7)) >> 3] = allocatedLongs[slotWord] = allocatedLongs[slotWord] & ~(255L << slotShift)
                                        | (long) (hashCode3 & 127) << slotShift;
                                allocatedObjects[newSlot] = key3;
                                allocatedInts[newSlot] = intArray2[i4];
                            }
                        }
                    }
                    // Probes again because rehashing or growing moved entries and may have changed
                    // capacity.
                    finalIndex = findEmptySlot(startOffset);
                }
                this.size++;
                int growth = this.growthLeft;
                long[] ctrl = this.control;
                int word = finalIndex >> 3;
                long currentControl = ctrl[word];
                int shift = (finalIndex & 7) << 3;
                boolean subExpr = ((currentControl >> shift) & 255L) == 128L;
                // growthLeft drops only when an empty slot is taken, never when a deleted one is
                // reused.
                this.growthLeft = growth - (subExpr ? 1 : 0);
                int cap = this.capacity;
                ctrl[(((finalIndex - 7) & cap) + (cap & 7)) >> 3] = ctrl[word] = (currentControl & ~(255L << shift)) | ((long) hash << shift);

                // The complement of a slot index is always negative, so callers tell a new slot
                // from a found one by its sign; putAt undoes it with ^ -1.
                return ~finalIndex;

            }
            stride += 8;
            offset = (offset + stride) & mask;
        }
    }

    /**
     * Returns key's slot or -1. It uses the same hash split and group probing as findOrInsert and
     * stops at the first group holding a truly empty byte.
     */
    public final int findIndex(Object key) {
        int offset = 0;
        int iHashCode = key != null ? key.hashCode() : 0;
        iHashCode = (iHashCode ^ (iHashCode >>> 16)) * -862048943;
        int iHashCode2 = iHashCode ^ (iHashCode >>> 16);
        int iIntValue = iHashCode2 & 127;
        int capacity = this.capacity;
        int iIntValue2 = iHashCode2 >>> 7;

        while (true) {
            int groupStart = iIntValue2 & capacity;
            long[] gpArr = this.control;
            int iBy8 = groupStart >> 3;
            int iBy8s = (groupStart & 7) << 3;
            long readBits = gpArr[iBy8] >>> iBy8s;
            long loadGroup = readBits | ((gpArr[iBy8 + 1] << (64 - iBy8s)) & (-(long) iBy8s >> 63));
            long l12 = iIntValue * 72340172838076673L ^ loadGroup;
            for (long l14 = ~l12 & (l12 - 72340172838076673L) & -9187201950435737472L; l14 != 0; l14 &= l14 - 1) {
                int index = ((Long.numberOfTrailingZeros(l14) >> 3) + groupStart) & capacity;
                if (Equality.areEqual(this.keys[index], key)) {
                    return index;
                }
            }
            if ((loadGroup & ~loadGroup << 6 & -9187201950435737472L) != 0) {
                return -1;
            }
            offset += 8;
            // Each group starts a growing stride further on: 8, then 16 more, then 24 more.
            iIntValue2 = groupStart + offset;
        }
    }

    /**
     * Sets up empty arrays for elementCount slots, at least 7 when elementCount is nonzero.
     * control gets room for the slots, the sentinel and one copied group, rounded to whole longs;
     * for example, 7 slots take 2 longs and 15 slots take 3. keys and values get one entry per
     * slot. growthLeft is the load limit minus the current size.
     */
    public final void allocate(int elementCount) {
        long[] jArr = HashTableUtils.emptyGroup;
        int iS = elementCount > 0 ? Math.max(7, HashTableUtils.normalizeCapacity(elementCount)) : 0;
        capacity = iS;
        if (iS == 0) {
            control = jArr;
        } else {
            long[] jArr2 = new long[(iS + 15 & -8) >> 3];
            Arrays.fill(jArr2, 0, jArr2.length, -9187201950435737472L);
            control = jArr2;
        }
        long[] jArr3 = control;
        long l2 = jArr3[iS >> 3];
        long j = 255L << ((iS & 7) << 3);
        jArr3[iS >> 3] = (l2 & ~j) | j;

        growthLeft = HashTableUtils.loadedCapacity(capacity) - size;
        Object[] oArr = new Object[iS];
        int[] iArr = new int[iS];
        keys = oArr;
        values = iArr;
    }

    /**
     * Equal when other is an ObjectIntMap of the same size in which each full slot's key here is
     * found with the same int; slot positions and capacity play no part. A word whose bytes are
     * all empty or deleted is skipped with a single test.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectIntMap)) {
            return false;
        }
        ObjectIntMap objectIntMap = (ObjectIntMap) other;
        if (objectIntMap.size != size) {
            return false;
        }
        Object[] objArr = keys;
        int[] iArr = values;
        long[] control = this.control;
        // Words 0 to control.length - 2 cover every slot; the last word is only the copied group.
        int iLength = control.length - 2;
        if (iLength < 0) {
            return true;
        }
        int i3 = 0;
        while (true) {
            long j = control[i3];
            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                // the last group holds only 7 real slots
                int bitCount = 8 - (~(i3 - iLength) >>> 31);
                for (int i8 = 0; i8 < bitCount; i8++) {
                    // Full slots have bytes below 128; j shifts right so each byte is read in
                    // turn.
                    if ((j & 255L) < 128L) {
                        int i9 = (i3 << 3) + i8;
                        Object obj = objArr[i9];
                        int i10 = iArr[i9];
                        int iFindIndex = objectIntMap.findIndex(obj);
                        if (iFindIndex < 0 || i10 != objectIntMap.values[iFindIndex]) {
                            return false;
                        }
                    }
                    j >>= 8;
                }
                // A count below 8 means the sentinel's word was just scanned, which ends the walk.
                if (bitCount != 8) {
                    return true;
                }
            }
            if (i3 == iLength) {
                return true;
            }
            i3++;
        }
    }

    /**
     * Marks index deleted and drops its key; the value stays but is never read. The deleted byte
     * keeps probe chains through this slot intact. growthLeft is not raised, so the slot becomes
     * empty again only on a rehash or growth. size is lowered without a check, so index must be a
     * full slot.
     */
    public final void eraseAt(int index) {
        int i2 = size - 1;
        size = i2;
        long[] control = this.control;
        int capacity = this.capacity;
        int word = index >> 3;
        int shift = (index & 7) << 3;
        control[(((index - 7) & capacity) + (capacity & 7)) >> 3] = control[word] = control[word] & ~(255L << shift) | 254L << shift;
        this.keys[index] = null;
    }

    /**
     * Stores i under obj. When an equal key is present, the stored key object is replaced along
     * with the value.
     */
    /** eraseAt under the name the snapshot observer uses. */
    public final void removeAt(int index) {
        eraseAt(index);
    }

    /** putAt under the name the lazy-layout key map (TaskRunner2 kind 9) uses: key gets value. */
    public final void put(int value, Object key) {
        putAt(value, key);
    }

    public final void putAt(int i, Object obj) {
        int iFindOrInsert = findOrInsert(obj);
        if (iFindOrInsert < 0) {
            iFindOrInsert ^= 0xffffffff;
        }
        this.keys[iFindOrInsert] = obj;
        values[iFindOrInsert] = i;
    }

    /**
     * Sums value hash XOR key hash over the full slots. The sum does not depend on slot order, so
     * maps that equals finds equal get the same hash. A null key adds only its value's hash.
     */
    @Override
    public final int hashCode() {
        Object[] objArr = keys;
        int[] iArr = values;
        long[] control = this.control;
        int length = control.length - 2;
        if (length < 0) {
            return 0;
        }
        int i3 = 0;
        int i4 = 0;
        while (true) {
            long j = control[i3];
            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                int bitCount = 8 - (~(i3 - length) >>> 31);
                for (int i8 = 0; i8 < bitCount; i8++) {
                    if ((j & 255L) < 128L) {
                        int i10 = (i3 << 3) + i8;
                        Object obj = objArr[i10];
                        int iVal2 = iArr[i10];
                        int iHashCode = obj != null ? obj.hashCode() : 0;
                        i4 += Integer.hashCode(iVal2) ^ iHashCode;
                    }
                    j >>= 8;
                }
                if (bitCount != 8) {
                    return i4;
                }
            }
            if (i3 == length) {
                return i4;
            }
            i3++;
        }
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Object[] objArr = keys;
        int[] iArr = values;
        long[] control = this.control;
        int length = control.length - 2;
        if (length < 0) {
            sb.append('}');
            return sb.toString();
        }
        int i3 = 0;
        int i4 = 0;
        while (true) {
            long j = control[i3];
            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                int bitCount = 8 - (~(i3 - length) >>> 31);
                for (int i9 = 0; i9 < bitCount; i9++) {
                    if ((j & 255L) < 128L) {
                        int i12 = (i3 << 3) + i9;
                        Object obj = objArr[i12];
                        int iVal1 = iArr[i12];
                        // A map that holds itself as a key prints (this) instead of recursing into
                        // its own toString.
                        if (obj == this) {
                            obj = "(this)";
                        }
                        sb.append(obj);
                        sb.append('=');
                        sb.append(iVal1);
                        i4++;
                        // The separator follows every entry but the last counted one, so the
                        // output has no trailing comma.
                        if (i4 < size) {
                            sb.append(", ");
                        }
                    }
                    j >>= 8;
                }
                if (bitCount != 8) {
                    break;
                }
            }
            if (i3 == length) {
                break;
            }
            i3++;
        }
        sb.append('}');
        return sb.toString();
    }
}
