/*
 * A growable list of longs (Kotlin's MutableLongList): items holds the values, of which the first
 * size are in use; add appends and doubles the array when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableLongList {
    public long[] items;
    public int size;

    /** A list holding a copy of initial's values (none when initial is null), with room for more. */
    public GrowableLongList(long[] initial) {
        if (initial == null) {
            this.items = new long[16];
        } else {
            this.items = Arrays.copyOf(initial, Math.max(16, initial.length * 2));
            this.size = initial.length;
        }
    }

    public void add(long value) {
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(this.size + 1, this.items.length * 2));
        }
        this.items[this.size++] = value;
    }
}
