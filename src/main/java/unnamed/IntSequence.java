/*
 * A growable list of ints (androidx.collection's IntList): content holds size values.
 */
package unnamed;

import java.util.Arrays;

/**
 * Appends ints with add and reads them with get; content can be longer than size, and only its
 * first size slots hold values.
 */
public final class IntSequence {
    public int[] content;
    public int size;

    public IntSequence(int capacity) {
        this.content = new int[Math.max(capacity, 0)];
    }

    public int get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (this.size - 1));
        }
        return this.content[index];
    }

    public void add(int value) {
        if (this.size == this.content.length) {
            // Grows to double the size, with a floor of 4: capacity 0 becomes 4, then 8, then 16.
            this.content = Arrays.copyOf(this.content, Math.max(4, this.size * 2));
        }
        this.content[this.size++] = value;
    }
}
