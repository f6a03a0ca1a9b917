/*
 * The beyond-bounds layout of a lazy layout (Compose's LazyLayoutBeyondBoundsModifierNode): lets a
 * focus search compose items past the visible ones. measureState reaches the layout state; tracker
 * keeps the intervals kept composed during a search (its pending list); isActive whether the
 * layout is attached. Directions are BeyondBoundsLayout.LayoutDirection's (1 Before, 2 After,
 * 3 Left, 4 Right, 5 Above, 6 Below); reverseLayout flips them and a right-to-left layout flips
 * Left/Right.
 */
package unnamed;

public final class BeyondBoundsLayout extends Node2 {
    /** What the search is given when nothing can be laid out beyond the bounds. */
    public static final SearchStep NOT_FOUND = new SearchStep(null, null, 0);

    /** The lazy layout's measure state: its layout state. */
    public static final class MeasureStateRef {
        public final LayoutState layoutState;

        public MeasureStateRef(LayoutState layoutState) {
            this.layoutState = layoutState;
        }
    }

    public final MeasureStateRef measureState;
    public final RequestTracker tracker;
    public final boolean reverseLayout;
    public boolean isActive = true;

    public BeyondBoundsLayout(LayoutState layoutState, RequestTracker tracker, boolean reverseLayout) {
        this.measureState = new MeasureStateRef(layoutState);
        this.tracker = tracker;
        this.reverseLayout = reverseLayout;
    }

    private boolean rtl() {
        return this.layoutNode instanceof LayoutNode && ((LayoutNode) this.layoutNode).owner != null
                && ((LayoutNode) this.layoutNode).owner.layoutDirection() == LayoutDirection.Rtl;
    }

    /** Whether the direction goes towards higher item indices. */
    public boolean isForward(int direction) {
        switch (direction) {
            case 1:
            case 5:
                return this.reverseLayout;
            case 2:
            case 6:
                return !this.reverseLayout;
            case 3:
                return rtl() != this.reverseLayout;
            case 4:
                return rtl() == this.reverseLayout;
            default:
                throw new IllegalArgumentException("Unsupported direction for beyond bounds layout");
        }
    }

    /** Whether the interval can grow one more item in the direction. */
    public boolean canMoveTo(SearchRange range, int direction) {
        if (isForward(direction)) {
            return range.end < this.measureState.layoutState.info().count - 1;
        }
        return range.start > 0;
    }
}
