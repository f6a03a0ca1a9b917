/*
 * One measured item of a vertical lazy list (Compose's LazyListMeasuredItem): the placeables its
 * content measured to, stacked top to bottom, with its index and key. position(...) fixes where
 * the item sits in the list (offset along the list, each placeable aligned across it), place(...)
 * puts the placeables there, shifted by the content padding (visualOffset, x high / y low).
 */
package unnamed;

import java.util.List;

public final class MeasuredItem {
    public final int index;
    public final List placeables;
    public final HorizontalAlign alignment;
    public final LayoutDirection layoutDirection;
    public final int spacing;
    public final long visualOffset;
    public final Object key;
    /** Summed height of the placeables. */
    public final int mainAxisSize;
    /** Widest placeable. */
    public final int crossAxisSize;
    public final int mainAxisSizeWithSpacings;
    /** The list's height the item was positioned in; Integer.MIN_VALUE before position. */
    public int mainAxisLayoutSize = Integer.MIN_VALUE;
    /** The item's offset along the list from position(...). */
    public int offset;
    /** A sticky header: placed where it was positioned, not moved with the scroll. */
    public boolean nonScrollableItem;
    private final int[] placeableOffsets;

    public MeasuredItem(int index, List placeables, HorizontalAlign alignment, LayoutDirection layoutDirection,
            int spacing, long visualOffset, Object key) {
        this.index = index;
        this.placeables = placeables;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        this.spacing = spacing;
        this.visualOffset = visualOffset;
        this.key = key;
        int main = 0;
        int cross = 0;
        for (int i = 0; i < placeables.size(); i++) {
            DrawScope placeable = (DrawScope) placeables.get(i);
            main += placeable.height;
            cross = Math.max(cross, placeable.width);
        }
        this.mainAxisSize = main;
        this.crossAxisSize = cross;
        this.mainAxisSizeWithSpacings = Math.max(0, main + spacing);
        this.placeableOffsets = new int[placeables.size() * 2];
    }

    /** The item's height plus the spacing after it (never negative). */
    public int sizeWithSpacings() {
        return this.mainAxisSizeWithSpacings;
    }

    /** Puts the item at offset down a list of layoutWidth x layoutHeight. */
    public void position(int offset, int layoutWidth, int layoutHeight) {
        this.offset = offset;
        this.mainAxisLayoutSize = layoutHeight;
        int mainAxisOffset = offset;
        for (int i = 0; i < this.placeables.size(); i++) {
            DrawScope placeable = (DrawScope) this.placeables.get(i);
            int x = this.alignment != null ? this.alignment.align(placeable.width, layoutWidth, this.layoutDirection) : 0;
            this.placeableOffsets[i * 2] = x;
            this.placeableOffsets[i * 2 + 1] = mainAxisOffset;
            mainAxisOffset += placeable.height;
        }
    }

    /** The packed position (x high, y low) of placeable i, as positioned. */
    public long offsetAt(int i) {
        return ((long) this.placeableOffsets[i * 2]) << 32 | (this.placeableOffsets[i * 2 + 1] & 0xffffffffL);
    }

    /** Places the item's placeables at their positions plus the padding offset. */
    public void place(DrawScope.Placer placer) {
        if (this.mainAxisLayoutSize == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("position() should be called first");
        }
        int dx = (int) (this.visualOffset >> 32);
        int dy = (int) this.visualOffset;
        for (int i = 0; i < this.placeables.size(); i++) {
            long at = offsetAt(i);
            placer.place(this.placeables.get(i), (int) (at >> 32) + dx, (int) at + dy);
        }
    }

    public int getIndex() {
        return this.index;
    }

    public Object getKey() {
        return this.key;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getSize() {
        return this.mainAxisSize;
    }
}
