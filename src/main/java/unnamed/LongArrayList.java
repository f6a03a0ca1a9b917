/*
 * Stores a growable list of primitive longs in an array of which only the first size slots are in
 * use. equals, hashCode and toString are value-based and look only at those slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public LongArrayList(int capacity) {
        long[] initial;
        // A capacity of 0 shares LongArrays2.EMPTY_LONGS instead of allocating; the first add
        // replaces it with a real array.
        initial = capacity == 0 ? LongArrays2.EMPTY_LONGS : new long[capacity];
        this.elements = initial;
    }

    public final void add(long value) {
        int required = this.size + (1);

        int capacity = this.elements.length;
        if (capacity < required) {
            // Grows to the larger of the needed size and 1.5 times the old capacity. A full array
            // of 16 becomes 24, while 0 becomes 1 and 1 becomes 2.
            this.elements = Arrays.copyOf(this.elements, Math.max(required, capacity * 3 / 2));
        }
        this.elements[this.size] = value;
        this.size = (this.size + 1);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof LongArrayList)) {
            return false;
        }
        LongArrayList other = (LongArrayList)object;
        // Only size and the used slots matter; spare capacity beyond size is ignored.
        if (other.size != this.size) {
            return false;
        }

        long[] a = this.elements;
        long[] b = other.elements;

        g11 range = IntRanges.F(0, this.size);
        int index = range.f;
        int last = range.g;
        if (index <= last) {
            while (true) {
                if (a[index] != b[index]) {
                    return false;
                }
                if (index == last) break;
                ++index;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int index;
        int sum = 0;

        long[] values = this.elements;
        for (index = 0; index < this.size; ++index) {
            // Each element's hash times 31 is summed, so order does not count: [1, 2] and [2, 1]
            // both give 31 + 62 = 93.
            int hash = Long.hashCode(values[index]) * 31;
            sum += hash;
        }
        return sum;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] a = this.elements;
        int size = this.size;
        for (int i = 0; i < size; ++i) {
            long value = a[i];
            if (i != 0) {
                sb.append(", ");
            }
            if (i != -1) {
                sb.append(value);
            } else {
                sb.append("...");
                break;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public LongArrayList() {
        this(16);
    }

    public long[] elements;
    public int size;
}
