/*
 * One interval of an interval list (Compose's IntervalList.Interval): the index of its first item,
 * how many items it holds and its content (for a lazy list, the item content with its key
 * factory).
 */
package unnamed;

public final class IntervalEntry {
    public final int startIndex;
    public final int size;
    public final Object value;

    public IntervalEntry(int startIndex, int size, Object value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
