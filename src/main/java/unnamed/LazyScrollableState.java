package unnamed;

/**
 * Wraps another ScrollableState and forwards scrolling, raw deltas and in-progress status to it.
 * canScrollForward and canScrollBackward are answered instead from two derived states computed
 * from the layout.
 */
public final class LazyScrollableState implements ScrollableState {
    public final ScrollableState delegate;

    public final State lazyCanScrollBackward;
    public final State lazyCanScrollForward;

    public LazyScrollableState(final ScrollableState delegate, final ScrollLayout layout) {
        this.delegate = delegate;
        // Both states are created once here: ScrollPredicate mode 0 feeds the backward flag and
        // mode 1 the forward flag.
        this.lazyCanScrollBackward = Updater.derivedStateOf(new ScrollPredicate(layout, 0));
        this.lazyCanScrollForward = Updater.derivedStateOf(new ScrollPredicate(layout, 1));
    }

    @Override
    public final boolean canScrollForward() {
        // The derived value is a boxed Boolean, unboxed here.
        return ((Boolean) this.lazyCanScrollForward.getValue()).booleanValue();
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.delegate.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.lazyCanScrollBackward.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(final MutationPriority p, final BinaryOperation block, final cy c) {
        return this.delegate.scroll(p, block, c);
    }

    @Override
    public final float dispatchRawDelta(final float delta) {
        return this.delegate.dispatchRawDelta(delta);
    }
}
