/*
 * Tracks scroll position for a layout along one axis, with a saver for restoring it. measure
 * records the maximum scroll and, when the tracked rectangle moves, shifts the offset just enough
 * to show that rectangle, then clamps the offset to the range from 0 to the maximum.
 */
package unnamed;

public final class ScrollLayout {
    public static final VariantHolder SAVER;
    public FloatRect bounds;
    public long anchor;
    public final ScrollHolder scroller;
    public final IntState lastIndex;
    public final FloatState offset;
    public final FloatState velocity;

    static {
        SaveLambda saveLambda = new SaveLambda(8);
        RestoreLambda restoreLambda = new RestoreLambda(10);
        SaverWrapper saverWrapper = new SaverWrapper(2, saveLambda);
        TypeChecks.checkArity(1, restoreLambda);
        // The saver pairs a save lambda with a restore lambda; the restore lambda is checked to
        // take exactly one argument.
        SAVER = new VariantHolder(13, saverWrapper, restoreLambda);
    }

    public ScrollLayout(LayoutAxis axis, float initialOffset) {
        this.offset = new FloatState(initialOffset);
        this.velocity = new FloatState(0.0f);
        this.lastIndex = new IntState(0);
        this.bounds = FloatRect.ZERO;
        this.anchor = Constants2.DEFAULT_RANGE;
        SharedLambdas callback = SharedLambdas.DEFAULT_CALLBACK;
        this.scroller = new ScrollHolder(axis, callback);
    }

    public final void measure(LayoutAxis axis, FloatRect rect, int viewport, int content) {
        // Maximum scroll is content minus viewport, stored in velocity and used as the upper clamp
        // bound.
        float f = content - viewport;
        this.velocity.set(f);
        FloatState offsetState = this.offset;
        FloatRect current = this.bounds;
        // The offset is adjusted only when the rectangle's left or top differs from the one last
        // seen.
        if (current.left != rect.left || current.top != rect.top) {
            boolean z = axis == LayoutAxis.Vertical;
            float f2 = z ? rect.top : rect.left;
            float f3 = z ? rect.bottom : rect.right;
            float scroll = offsetState.get();
            float f4 = scroll + viewport;
            // Scrolls just far enough to bring the span into the visible window.
            float delta = f3 > f4 || f2 < scroll && f3 - f2 > viewport ? f3 - f4 : f2 < scroll && f3 - f2 <= viewport ? f2 - scroll : 0.0f;
            offsetState.set(offsetState.get() + delta);
            this.bounds = rect;
        }
        offsetState.set(MathUtils.clampFloat(offsetState.get(), 0.0f, f));
        // lastIndex holds the viewport size from the latest measure.
        this.lastIndex.set(viewport);
    }
}
