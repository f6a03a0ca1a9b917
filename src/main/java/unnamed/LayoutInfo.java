/*
 * A lazy layout's last layout (Compose's LazyListLayoutInfo as the beyond-bounds search reads it):
 * the item count, the laid-out items (ItemInfo, in order), the orientation, the viewport size
 * (packed ints: width high, height low) and the spacing between items (px).
 */
package unnamed;

import java.util.List;

public final class LayoutInfo {
    public final int count;
    public final List items;
    public final ju1 orientation;
    public final long viewportSize;
    public final int spacing;

    public LayoutInfo(int count, List items, ju1 orientation, long viewportSize, int spacing) {
        this.count = count;
        this.items = items;
        this.orientation = orientation;
        this.viewportSize = viewportSize;
        this.spacing = spacing;
    }

    public long packedSize() {
        return this.viewportSize;
    }
}
