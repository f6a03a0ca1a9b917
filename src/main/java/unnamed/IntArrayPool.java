/*
 * A small pool of reusable int arrays, also used as the lock that guards the locale cache.
 */
package unnamed;

import java.util.ArrayDeque;

public final class IntArrayPool {
    public final int maxSize;
    private final ArrayDeque pool = new ArrayDeque();

    public IntArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A zero-filled array of length size, reused from the pool when one fits. */
    public synchronized int[] obtain(int size) {
        for (Object candidate : this.pool) {
            int[] array = (int[]) candidate;
            if (array.length == size) {
                this.pool.remove(candidate);
                java.util.Arrays.fill(array, 0);
                return array;
            }
        }
        return new int[size];
    }

    public synchronized void release(int[] array) {
        if (this.pool.size() < this.maxSize) {
            this.pool.add(array);
        }
    }
}
