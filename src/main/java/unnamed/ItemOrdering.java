/*
 * Helpers over measured lazy-list items: BY_INDEX orders them by index, sizeOf gives an item's
 * size along the list.
 */
package unnamed;

import java.util.Comparator;

public final class ItemOrdering {
    public static final Comparator BY_INDEX = (a, b) -> Integer.compare(((MeasuredItem) a).index, ((MeasuredItem) b).index);

    private ItemOrdering() {
    }

    public static int sizeOf(MeasuredItem item) {
        return item.mainAxisSize;
    }
}
