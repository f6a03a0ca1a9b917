/*
 * Where a lazy list is scrolled to (Compose's LazyListScrollPositionUpdater): the first visible
 * item's index and its scroll offset, the key of that item (so the position follows the item when
 * items move) and the nearest key range.
 */
package unnamed;

public final class ScrollPosition {
    public final IntState indexState;
    public final IntState offsetState;
    public final NearestRangeState nearestRange = new NearestRangeState();
    public Object lastKey;

    public ScrollPosition(int initialIndex, int initialOffset) {
        this.indexState = new IntState(initialIndex);
        this.offsetState = new IntState(initialOffset);
    }

    /** The first visible item's index (Compose's LazyListScrollPosition.index). */
    public int index() {
        return this.indexState.get();
    }

    /** Takes the position from a measure: its first item (null for an empty list) and offset. */
    public void update(MeasuredItem firstItem, int firstItemOffset) {
        this.lastKey = firstItem != null ? firstItem.key : null;
        this.indexState.set(firstItem != null ? firstItem.index : 0);
        this.offsetState.set(firstItemOffset);
    }
}
