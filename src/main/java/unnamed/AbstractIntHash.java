/*
 * The storage of an int-keyed scatter map (androidx.collection's IntObjectMap): control holds one
 * byte per slot, eight to a long (below 0x80 a full slot, 0x80 empty, 0xFE deleted, 0xFF the
 * sentinel at index mask); keys and values are the parallel slot arrays; mask is the slot count
 * (2^n - 1); size the number of entries. Reads: get, containsKey, isEmpty.
 */
package unnamed;

public abstract class AbstractIntHash {
    public long[] control = GroupMath.emptyControl;
    public int[] keys = EmptyIntArrays.empty;
    public Object[] values = ViewUtils.EmptyObjectArray;
    public int mask;
    public int size;

    /** The slot of key, or -1 (probing as the mutable map's findIndex does). */
    public int indexOf(int key) {
        int scrambled = (key ^ (key >>> 16)) * -862048943;
        int hash = scrambled ^ (scrambled >>> 16);
        int tag = hash & 0x7F;
        int probeMask = this.mask;
        int probe = (hash >>> 7) & probeMask;
        int step = 0;
        while (true) {
            boolean sawEmpty = false;
            for (int i = 0; i < 8; i++) {
                int index = (probe + i) & probeMask;
                long control = (this.control[index >> 3] >> ((index & 7) << 3)) & 0xFFL;
                if (control == tag && this.keys[index] == key) {
                    return index;
                }
                if (control == 0x80L) {
                    sawEmpty = true;
                }
            }
            step += 8;
            if (sawEmpty || step > probeMask + 8) {
                return -1;
            }
            probe = (probe + step) & probeMask;
        }
    }

    public Object get(int key) {
        int index = indexOf(key);
        return index >= 0 ? this.values[index] : null;
    }

    public boolean containsKey(int key) {
        return indexOf(key) >= 0;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }
}
