/*
 * The block SheetState.animateTo hands to AnchoredDraggableState.b (Compose's anchoredDrag block
 * of SheetState.animateTo): moves the offset to the target's anchor position with the velocity
 * sampled before the move. It snaps there: the spec is kept, but no frame-driven animation runs.
 */
package unnamed;

public final class AnimateToBlock {
    public final SheetState sheetState;
    public final float velocity;
    public final FloatAnimationSpec animationSpec;
    public final Continuation2 completion;

    public AnimateToBlock(SheetState sheetState, float velocity, FloatAnimationSpec animationSpec, Continuation2 completion) {
        this.sheetState = sheetState;
        this.velocity = velocity;
        this.animationSpec = animationSpec;
        this.completion = completion;
    }

    public void run(AnchoredDraggableState state, AnchoredDraggableState.Anchors anchors, Object target) {
        float targetOffset = anchors.positionOf(target);
        if (!Float.isNaN(targetOffset)) {
            state.dragTo(targetOffset, this.velocity);
        }
    }
}
