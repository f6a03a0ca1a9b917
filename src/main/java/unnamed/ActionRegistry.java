/*
 * Values by int key kept in key order (androidx.collection's SparseArrayCompat): keys holds the
 * count sorted keys, values the matching values; SemanticsUtils.binarySearchInt finds a key.
 */
package unnamed;

import java.util.Arrays;

/**
 * Maps int keys to values with two parallel arrays, sorted by key over the first count slots. get
 * and put find a key by binary search in keys, and put shifts later entries right to insert in
 * order.
 */
public final class ActionRegistry {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int count;

    public Object get(int key) {
        int index = SemanticsUtils.binarySearchInt(this.keys, this.count, key);
        return index >= 0 ? this.values[index] : null;
    }

    public void put(int key, Object value) {
        int index = SemanticsUtils.binarySearchInt(this.keys, this.count, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // put reads a negative search result as the complement of the insertion point, so a result
        // of -3 inserts at index 2.
        index = ~index;
        // When full, both arrays double together, so the first growth goes from 10 slots to 20.
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.count - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.count - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
    }

    public void clear() {
        // Only the values are nulled, which lets them be collected. get and put read keys only
        // below count, so stale keys are never read.
        Arrays.fill(this.values, 0, this.count, null);
        this.count = 0;
    }
}
