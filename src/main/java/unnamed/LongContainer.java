/*
 * A growable list of longs: add appends, get reads, size counts.
 */
package unnamed;

import java.util.Arrays;

/**
 * Stores longs in content, filling slots 0 to size-1 in order; add grows the array when full, and
 * get reads only filled slots.
 */
public final class LongContainer {
    public long[] content;
    public int size;

    public LongContainer(int initialCapacity) {
        this.content = new long[Math.max(initialCapacity, 0)];
    }

    public void add(long value) {
        if (this.size == this.content.length) {
            // Doubling alone keeps a zero-length array at zero, so growth is at least 4: capacity
            // 0 becomes 4, then 8.
            this.content = Arrays.copyOf(this.content, Math.max(4, this.size * 2));
        }
        this.content[this.size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (this.size - 1));
        }
        return this.content[index];
    }
}
