/*
 * What a vertical lazy list's measure returns (Compose's LazyListMeasureResult): the measure
 * result of the list's layout (its size and the block placing the items) plus the list's layout
 * info: first visible item and its offset, scroll consumed, whether it can scroll forward, the
 * visible items, viewport bounds, item count, orientation, padding and spacing.
 */
package unnamed;

import java.util.List;

public final class ListMeasureResult {
    public final MeasuredItem firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final DrawScope.Result measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final TaskScope coroutineScope;
    public final Density density;
    public final long childConstraints;
    public final int stickyItemsSize;
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final ju1 orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    public ListMeasureResult(MeasuredItem firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward,
            float consumedScroll, DrawScope.Result measureResult, float scrollBackAmount, boolean remeasureNeeded,
            TaskScope coroutineScope, Density density, long childConstraints, int stickyItemsSize,
            List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset, int totalItemsCount,
            ju1 orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.stickyItemsSize = stickyItemsSize;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }

    // The measure result's side, read by DrawScope.Result.of.

    public int getWidth() {
        return this.measureResult.width;
    }

    public int getHeight() {
        return this.measureResult.height;
    }

    public java.util.Map getAlignmentLines() {
        return this.measureResult.alignmentLines;
    }

    public void placeChildren() {
        this.measureResult.clear();
    }
}
