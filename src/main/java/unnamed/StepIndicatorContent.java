/*
 * The steps card's content: ConvertStepsList over the item with the stop action (showModal) and the
 * current stage's index.
 */
package unnamed;

public final class StepIndicatorContent implements Cancellable {
    public final SpeedListState colors;
    public final ConvertItem item;
    public final zq0 showModal;
    public final int stageIndex;

    public StepIndicatorContent(SpeedListState colors, ConvertItem item, zq0 showModal, int stageIndex) {
        this.colors = colors;
        this.item = item;
        this.showModal = showModal;
        this.stageIndex = stageIndex;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Copied to a local so that the anonymous callback below can capture it.
        zq0 action = this.showModal;
        // An ActionCallback passes through unchanged, and any other zq0 is wrapped in one that
        // forwards invoke and returns its result, so ConvertStepsList always receives an
        // ActionCallback.
        ActionCallback callback = action instanceof ActionCallback ? (ActionCallback) action : new ActionCallback() {
            @Override
            public Object invoke() {
                return action.invoke();
            }
        };
        // A new ConvertStepsList is built on each call and run at once with the same scope,
        // composer and changed values; its result is returned.
        return new ConvertStepsList(this.colors, this.item, callback, this.stageIndex).invoke(scope, composer, changed);
    }
}
