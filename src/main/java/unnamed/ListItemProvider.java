/*
 * The items of a lazy list (Compose's LazyListItemProvider) over the registered intervals (h71,
 * the list's LazyListIntervalContent): the item count, each item's key (the interval's key
 * function of the index within the interval, else the index itself), the key-to-index map, and
 * bounds, the largest size an item may fill (fillParentMaxWidth/Height), published by the measure.
 */
package unnamed;

public final class ListItemProvider {
    public final h71 content;
    public final MaxSize bounds;
    public final KeyIndexMap keyIndexMap;

    public ListItemProvider(h71 content, MaxSize bounds) {
        this.content = content;
        this.bounds = bounds;
        this.keyIndexMap = new KeyIndexMap(this);
    }

    public int itemCount() {
        return this.content.a.size;
    }

    /** The key of item index. */
    public Object keyAt(int index) {
        int start = 0;
        h71.Intervals intervals = this.content.a;
        for (int n = 0; n < intervals.intervals.size(); n++) {
            int count = intervals.counts.get(n);
            if (index < start + count) {
                pe interval = intervals.intervals.get(n);
                return interval.f == null ? Integer.valueOf(index) : ((Transform) interval.f).invoke(index - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + start);
    }

    /** Composes item index: its interval's content with the list's item scope and the index within the interval. */
    public void item(int index, Composer composer) {
        int start = 0;
        h71.Intervals intervals = this.content.a;
        for (int n = 0; n < intervals.intervals.size(); n++) {
            int count = intervals.counts.get(n);
            if (index < start + count) {
                ((KeyedProviderA) intervals.intervals.get(n).h).invoke(new ListItemScope(this.bounds), index - start, composer, 0);
                return;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + start);
    }
}
