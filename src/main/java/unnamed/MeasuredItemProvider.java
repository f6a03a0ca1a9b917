/*
 * Measures lazy-list items by index (Compose's LazyListMeasuredItemProvider): each item gets the
 * child constraints (the content width, unbounded height), the spacing after it (none after the
 * last item), the list's cross-axis alignment and the padding offset it is placed with.
 */
package unnamed;

import java.util.List;

public final class MeasuredItemProvider {
    public final long childConstraints;
    public final ListItemProvider itemProvider;
    public final ItemMeasureScope measureScope;
    public final int itemsCount;
    public final int spacing;
    public final HorizontalAlignment alignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long visualOffset;
    public final ListState state;

    public MeasuredItemProvider(long contentConstraints, ListItemProvider itemProvider, ItemMeasureScope measureScope,
            int itemsCount, int spacing, HorizontalAlignment alignment, int beforeContentPadding,
            int afterContentPadding, long visualOffset, ListState state) {
        this.childConstraints = LayoutNode.Limits.of(0, Constraints.maxWidth(contentConstraints), 0, LayoutNode.Limits.INFINITY);
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.itemsCount = itemsCount;
        this.spacing = spacing;
        this.alignment = alignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.visualOffset = visualOffset;
        this.state = state;
    }

    /** Measures item index with constraints. */
    public MeasuredItem getAndMeasure(int index, long constraints) {
        Object key = this.itemProvider.keyAt(index);
        List placeables = this.measureScope.measure(index, constraints);
        int spacingAfter = index == this.itemsCount - 1 ? 0 : this.spacing;
        return new MeasuredItem(index, placeables, this.alignment, this.measureScope.getLayoutDirection(), spacingAfter, this.visualOffset, key);
    }
}
