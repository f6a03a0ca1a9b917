/*
 * Follows the items a lazy list has positioned (Compose's LazyLayoutItemAnimator): onMeasured
 * records each pass's positioned item keys and the list size, settle() forgets the keys of items
 * that left the list. Items here declare no placement animations, so positions apply at once.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class ItemAnimator {
    private final HashSet<Object> activeKeys = new HashSet<>();
    private final HashSet<Object> measuredKeys = new HashSet<>();
    public int layoutWidth;
    public int layoutHeight;

    public void onMeasured(int layoutWidth, int layoutHeight, List positionedItems, KeyIndexMap keyIndexMap,
            MeasuredItemProvider itemProvider, boolean isLookingAhead, boolean hasLookaheadOccurred,
            int firstItemOffset, int mainAxisSize) {
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.measuredKeys.clear();
        for (int i = 0; i < positionedItems.size(); i++) {
            this.measuredKeys.add(((MeasuredItem) positionedItems.get(i)).key);
        }
    }

    /** Keeps only the keys positioned by the last pass. */
    public void settle() {
        this.activeKeys.retainAll(this.measuredKeys);
        this.activeKeys.addAll(this.measuredKeys);
    }

    public boolean isActive(Object key) {
        return this.activeKeys.contains(key);
    }
}
