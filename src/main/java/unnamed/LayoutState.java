/*
 * A lazy layout's state as the beyond-bounds search reads it (Compose's LazyListState): its last
 * layout (info()) and its scroll state, whose position is a ScrollPosition.
 */
package unnamed;

public final class LayoutState {
    /** The scroll state: position holds the current ScrollPosition. */
    public static final class Scroll {
        public Object position;

        public Scroll(ScrollPosition position) {
            this.position = position;
        }
    }

    public final Scroll scrollState;
    public LayoutInfo layoutInfo;

    public LayoutState(ScrollPosition position, LayoutInfo layoutInfo) {
        this.scrollState = new Scroll(position);
        this.layoutInfo = layoutInfo;
    }

    public LayoutInfo info() {
        return this.layoutInfo;
    }
}
