/*
 * The drive list's item scope under its letter name (Compose's LazyListIntervalContent): a holds
 * the registered intervals (a.a(count, pe(key, contentType, content)), each covering count items
 * whose key and content type are functions of the item index and whose content is a composable
 * lambda of (item scope, index)). compose emits every registered item in order, each in a movable
 * group keyed by its item key, so a card keeps its remembered state when the list reorders.
 */
package unnamed;

import java.util.ArrayList;

public final class h71 {
    public final Intervals a = new Intervals();

    /** The registered intervals and the total item count. */
    public static final class Intervals {
        public final ArrayList<pe> intervals = new ArrayList<>();
        public final ArrayList<Integer> counts = new ArrayList<>();
        public int size;

        /** Adds count items described by interval (key, content type, content). */
        public final void a(int count, pe interval) {
            if (count < 0) {
                throw new IllegalArgumentException("size should be >=0, but was " + count);
            }
            if (count == 0) {
                return;
            }
            this.intervals.add(interval);
            this.counts.add(count);
            this.size += count;
        }
    }

    /** Composes every item of every interval in order. */
    public final void compose(js0 composer) {
        Composer c = (Composer) composer;
        for (int n = 0; n < this.a.intervals.size(); n++) {
            pe interval = this.a.intervals.get(n);
            int count = this.a.counts.get(n);
            for (int index = 0; index < count; index++) {
                Object key = interval.f == null ? Integer.valueOf(index) : ((Transform) interval.f).invoke(index);
                c.startMovableGroup(-1409640512, key);
                ((KeyedProviderA) interval.h).invoke(this, index, composer, 0);
                c.endMovableGroup();
            }
        }
    }
}
