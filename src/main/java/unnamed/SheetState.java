/*
 * Moves a sheet between Hidden, PartiallyExpanded and Expanded by handing every move to the
 * AnchoredDraggableState built in the constructor. The public expand, partialExpand, hide and show
 * calls first ask confirmStateChange whether the target is allowed. If it is, they go through
 * animateTo. When the draggable state suspends, they pass COROUTINE_SUSPENDED up to the caller;
 * otherwise they return Unit. The same confirmStateChange object is also given to the draggable
 * state.
 */
package unnamed;

public final class SheetState {
    public final AnchoredDraggableState anchoredDraggableState;
    /** The same draggable state under the name TaskRunner2 reads it by (F4). */
    public final AnchoredDraggableState anchoredState;
    public final boolean skipPartiallyExpanded;
    public final Transform confirmStateChange;
    public FloatAnimationSpec expandAnimatable;
    public FloatAnimationSpec collapseAnimatable;
    public Resolver lastState;

    public SheetState(boolean skipPartiallyExpanded, ActionCallback onConfirmValueChange,
                      ActionCallback onConfirmPositionalThreshold,
                      SheetValue initialValue,
                      Transform confirmStateChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmStateChange = confirmStateChange;
        // When PartiallyExpanded is to be skipped, it is rejected as a starting value and the
        // constructor never completes. So no instance with skipPartiallyExpanded true starts
        // there.
        if (skipPartiallyExpanded && initialValue == SheetValue.PartiallyExpanded) {
            ArgumentErrors.j("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            throw null;
        }
        this.lastState = BottomSheetDragHandle.dragHandleSpec;

        // The draggable state owns the current value and the anchors that isVisible and show read.
        // It receives this sheet through the TaskDispatcher wrapper.
        this.anchoredDraggableState = new AnchoredDraggableState(initialValue, new ThemeCallback(onConfirmValueChange, 5), onConfirmPositionalThreshold, new TaskDispatcher(13, this), confirmStateChange);
        this.anchoredState = this.anchoredDraggableState;

        // Expanding moves (expand, show) use expandAnimatable and collapsing ones (partialExpand,
        // hide) use collapseAnimatable; each starts from its own ViewUtils.R() call.
        this.expandAnimatable = ViewUtils.R();
        this.collapseAnimatable = ViewUtils.R();
    }

    /**
     * Samples the current float from the draggable state's j before the move starts. It passes
     * that value and the spec to AnimateToBlock, which the draggable state runs toward targetValue
     * at Default mutation priority.
     */
    public static Object animateTo(SheetState sheetState, SheetValue targetValue, FloatAnimationSpec animationSpec, SuspendLambda suspendLambda) {
        float h = sheetState.anchoredDraggableState.j.h();
        AnchoredDraggableState anchoredDraggableState = sheetState.anchoredDraggableState;

        AnimateToBlock response = new AnimateToBlock(sheetState, h, animationSpec, null);
        Object value = anchoredDraggableState.b(targetValue, MutationPriority.Default, response, suspendLambda);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return Unit.INSTANCE;
    }

    public final Object expand(SuspendLambda suspendLambda) {
        Transform transform = this.confirmStateChange;
        SheetValue sheetValue = SheetValue.Expanded;
        // A false answer skips the animation but still returns Unit, so a veto looks the same to
        // the caller as a finished move.
        if ((Boolean) transform.i(sheetValue)) {
            Object value = animateTo(this, sheetValue, this.expandAnimatable, suspendLambda);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * PartiallyExpanded counts as visible; only Hidden does not.
     */
    public final boolean isVisible() {
        return this.anchoredDraggableState.g.getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(SuspendLambda suspendLambda) {
        if (!this.skipPartiallyExpanded) {
            Transform transform = this.confirmStateChange;
            SheetValue sheetValue = SheetValue.PartiallyExpanded;
            if ((Boolean) transform.i(sheetValue)) {
                Object value = animateTo(this, sheetValue, this.collapseAnimatable, suspendLambda);
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
                }
            }
            return Unit.INSTANCE;
        }
        // Failures.r reports the misuse; if it returns, the caller gets null rather than Unit.
        Failures.r("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        return null;
    }

    public final Object hide(SuspendLambda suspendLambda) {
        Transform transform = this.confirmStateChange;
        SheetValue sheetValue = SheetValue.Hidden;
        if ((Boolean) transform.i(sheetValue)) {
            Object value = animateTo(this, sheetValue, this.collapseAnimatable, suspendLambda);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object show(SuspendLambda suspendLambda) {
        Transform transform = this.confirmStateChange;
        // Opens to PartiallyExpanded only when the current anchors include it. For example,
        // anchors {Hidden, Expanded} give Expanded, while {Hidden, PartiallyExpanded, Expanded}
        // give PartiallyExpanded.
        SheetValue sheetValue = this.anchoredDraggableState.d().a.containsKey(SheetValue.PartiallyExpanded) ? SheetValue.PartiallyExpanded : SheetValue.Expanded;
        if ((Boolean) transform.i(sheetValue)) {
            Object value = animateTo(this, sheetValue, this.expandAnimatable, suspendLambda);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
        }
        return Unit.INSTANCE;
    }
}
