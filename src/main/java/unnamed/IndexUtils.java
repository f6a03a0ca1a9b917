/*
 * Searches over a slot table's anchor list, which is kept sorted by group index.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexUtils {
    private IndexUtils() {
    }

    /**
     * The position in anchors of the anchor for group index, or where one would be inserted to
     * keep the list sorted. Only anchors below size (the table's group count) are compared.
     */
    public static int binarySearchOrInsert(ArrayList anchors, int index, int size) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((SortEntry) anchors.get(mid)).offset;
            if (location < 0 || location >= size) {
                location = size;
            }
            if (location < index) {
                low = mid + 1;
            } else if (location > index) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }
}
