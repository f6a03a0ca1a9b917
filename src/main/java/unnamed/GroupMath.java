/*
 * Sizing helpers of the open-addressing (scatter) hash tables (androidx.collection
 * ScatterMapKt): capacities are 2^n - 1 slots; a table may be filled to 7/8 (maxLoad); emptyControl
 * is the control words of a table with no slots (the sentinel alone).
 */
package unnamed;

public class GroupMath {
    public static final long[] emptyControl = {0x80808080808080FFL, -1L};
    public static final int DEFAULT_CAPACITY = 6;

    /** The number of entries a table of capacity slots may hold (loadedCapacity). */
    public static int maxLoad(int capacity) {
        if (capacity == 7) {
            return 6;
        }
        return capacity - capacity / 8;
    }

    /** The slots needed to hold count entries (unloadedCapacity). */
    public static int unloaded(int count) {
        if (count == 7) {
            return 8;
        }
        return count + (count - 1) / 7;
    }

    /** n rounded up to the next 2^k - 1 (normalizeCapacity). */
    public static int log2Ceil(int n) {
        return n > 0 ? (-1 >>> Integer.numberOfLeadingZeros(n)) : 0;
    }

    /** The capacity after growing a table of capacity slots. */
    public static int nextCapacity(int capacity) {
        return capacity == 0 ? DEFAULT_CAPACITY : capacity * 2 + 1;
    }

    /** The slot count for a table meant to hold capacity entries. */
    public static int bucketCountFor(int capacity) {
        return capacity > 0 ? log2Ceil(unloaded(capacity)) : 0;
    }
}
