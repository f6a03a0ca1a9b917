/*
 * The per-thread values of a snapshot thread local (CryptoHolder's mode 3) for threads other than
 * the main one: thread ids sorted in keys[0..size) with their values beside them. It is never
 * changed in place except for a value already present; with gives a copy holding one more thread.
 */
package unnamed;

import java.util.Arrays;

public class ThreadValueMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The index of threadId, or a negative number when it has no value here. */
    public int indexOf(long threadId) {
        return Arrays.binarySearch(this.keys, 0, this.size, threadId);
    }

    /** A copy with value stored for threadId (replacing the one there, if any). */
    public ThreadValueMap with(long threadId, Object value) {
        int index = indexOf(threadId);
        if (index >= 0) {
            Object[] values = Arrays.copyOf(this.values, this.size);
            values[index] = value;
            return new ThreadValueMap(this.size, Arrays.copyOf(this.keys, this.size), values);
        }
        int insertAt = -(index + 1);
        long[] keys = new long[this.size + 1];
        Object[] values = new Object[this.size + 1];
        System.arraycopy(this.keys, 0, keys, 0, insertAt);
        System.arraycopy(this.values, 0, values, 0, insertAt);
        keys[insertAt] = threadId;
        values[insertAt] = value;
        System.arraycopy(this.keys, insertAt, keys, insertAt + 1, this.size - insertAt);
        System.arraycopy(this.values, insertAt, values, insertAt + 1, this.size - insertAt);
        return new ThreadValueMap(this.size + 1, keys, values);
    }
}
