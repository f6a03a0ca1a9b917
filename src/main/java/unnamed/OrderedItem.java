/*
 * An item ordered by a long key (SortOrder kind 20 sorts these ascending by key).
 */
package unnamed;

public class OrderedItem {
    public final long key;

    public OrderedItem(long key) {
        this.key = key;
    }
}
