/*
 * GroupMath under the names the object-to-int map uses: emptyGroup, loadedCapacity,
 * unloadedCapacity, normalizeCapacity, nextCapacity.
 */
package unnamed;

public final class HashTableUtils extends GroupMath {
    public static final long[] emptyGroup = emptyControl;

    private HashTableUtils() {
    }

    public static int loadedCapacity(int capacity) {
        return maxLoad(capacity);
    }

    public static int unloadedCapacity(int count) {
        return unloaded(count);
    }

    public static int normalizeCapacity(int n) {
        return log2Ceil(n);
    }
}
