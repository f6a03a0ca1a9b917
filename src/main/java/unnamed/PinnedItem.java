/*
 * An item pinned in a lazy list (Compose's LazyLayoutPinnedItem): kept measured while pinned,
 * followed by its key when items move.
 */
package unnamed;

public final class PinnedItem {
    public final Object key;
    public int index;

    public PinnedItem(Object key, int index) {
        this.key = key;
        this.index = index;
    }
}
