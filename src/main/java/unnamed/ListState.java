/*
 * The state of a lazy list (Compose's LazyListState): the scroll position, scroll still to be
 * consumed by the next measure (scrollBy adds to it and remeasures), pinned and beyond-bounds
 * items, the item animator, the trigger states a measure reads, and the last measure result
 * (layoutInfo) with whether the list can scroll either way.
 */
package unnamed;

public final class ListState {
    /** The approach pass's running scroll animation (a ScrollAnimation) when one runs. */
    public static final class Approach {
        public Object animation = new ScrollAnimation();
    }

    public final ScrollPosition scrollPosition;
    public final MutableState measureTrigger = new MutableState(UnitValue.INSTANCE, MutableState.NEVER_EQUAL);
    public final MutableState placementInvalidator = new MutableState(UnitValue.INSTANCE, MutableState.NEVER_EQUAL);
    public final PinnedList pinned = new PinnedList();
    public final BeyondBoundsInfo beyondBounds = new BeyondBoundsInfo();
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public final Approach approach = new Approach();
    public float scrollToBeConsumed;
    public boolean lookaheadDone;
    public ListMeasureResult layoutInfo;
    public boolean canScrollForward;
    public boolean canScrollBackward;

    public ListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.scrollPosition = new ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    /** Scrolls by delta px (positive moves the content up) at the next measure. */
    public void scrollBy(float delta) {
        this.scrollToBeConsumed += delta;
        this.measureTrigger.setValue(UnitValue.INSTANCE);
    }

    /** Takes in a measure's result: position, consumed scroll and layout info. */
    public void applyMeasureResult(ListMeasureResult result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            this.lookaheadDone = true;
            return;
        }
        this.scrollPosition.update(result.firstVisibleItem, result.firstVisibleItemScrollOffset);
        this.scrollToBeConsumed -= result.consumedScroll;
        this.layoutInfo = result;
        this.canScrollForward = result.canScrollForward;
        this.canScrollBackward = (result.firstVisibleItem != null && result.firstVisibleItem.index != 0)
                || result.firstVisibleItemScrollOffset != 0;
    }
}
