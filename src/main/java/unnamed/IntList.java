/*
 * A growable list of ints (androidx.collection's MutableIntList): content holds the values in
 * its first size slots; add appends, growing the array as needed, get reads one with a bounds
 * check. IntLists.EMPTY is the shared empty one.
 */
package unnamed;

import java.util.Arrays;

public class IntList {
    public int[] content;
    public int size;

    public IntList() {
        this(16);
    }

    public IntList(int initialCapacity) {
        this.content = initialCapacity == 0 ? new int[0] : new int[initialCapacity];
    }

    public boolean add(int element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size + 1, content.length * 3 / 2));
        }
        content[size] = element;
        size++;
        return true;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }
}
