/*
 * Binary-searches an ArrayList of SortEntry items ordered by position. It also reads and writes
 * packed counts in an int array that uses five ints per group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SortedSearch {
    public static final int binarySearchOrInsert(ArrayList list, int location, int size) {
        int insertion;
        int index = SortedSearch.binarySearch(list, location, size);
        if (index >= 0) {
            return index;
        }
        // binarySearch reports a miss as -(insertion point + 1), and this converts it back, so -3
        // becomes 2. A hit and an insertion point therefore come back in the same form.
        insertion = index + 1;
        return -insertion;
    }

    public static final int getChildCount(int group, int[] groups) {
        int offset = group * 5;
        // Adds slot 4 to the number of set bits left in slot 1 after an arithmetic shift right by
        // 28. For example, top bits 0011 add 2.
        return groups[offset + 4] + Integer.bitCount(groups[offset + 1] >> 28);
    }

    public static final void setChildCount(int[] groups, int group, int count) {
        int offset = group * 5;
        int slot = offset + 1;
        // Keeps the top six bits of slot 1 and replaces the rest with count, so count must stay
        // below 0x4000000. For example, 0x84000005 with count 9 becomes 0x84000009.
        groups[slot] = count | groups[slot] & 0xFC000000;
    }

    public static final int binarySearch(ArrayList list, int location, int size) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when the sum overflows int.
            int mid = low + high >>> (1);
            int entryLocation = ((SortEntry) list.get((int)mid)).offset;
            // Negative locations are counted from the end
            int resolved = (entryLocation < 0 ? entryLocation + size : entryLocation);
            // The list must be sorted by these resolved positions. An offset of -3 with size 10 is
            // compared as 7.
            int comparison = (Objects2.s(resolved, location));
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    public static final void failConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
