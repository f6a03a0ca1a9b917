/*
 * The items pinned in a lazy list (Compose's LazyLayoutPinnedItemList): items holds the list of
 * PinnedItem; pin/release add and remove one.
 */
package unnamed;

import java.util.ArrayList;

public final class PinnedList {
    public final SnapshotRecord items = new SnapshotRecord();

    public void pin(PinnedItem item) {
        ArrayList list = new ArrayList(this.items.list.items);
        list.add(item);
        this.items.list = new ItemList(0, list);
    }

    public void release(PinnedItem item) {
        ArrayList list = new ArrayList(this.items.list.items);
        list.remove(item);
        this.items.list = new ItemList(0, list);
    }
}
