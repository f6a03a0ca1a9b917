/*
 * A single callback class covering three behaviours chosen by kind. It can run another callback,
 * offer a signal to a channel taken from a UI state holder, or flip an animation's expanded flag.
 * invoke always returns Unit2.INSTANCE.
 */
package unnamed;

public final class LambdaAction implements ActionCallback {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Fixes kind 2, the default branch.
     */
    public LambdaAction(Transform animationState, boolean expanded) {
        this.kind = 2;
        this.target = animationState;
        this.flag = expanded;
    }

    public LambdaAction(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }


    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        boolean enabled = this.flag;
        Object target = this.target;
        switch (i) {
            case 0: {
                ActionCallback onComplete = (ActionCallback) target;
                // The flag gates the call; when it is false nothing runs.
                if (enabled) {
                    onComplete.invoke();
                }
                return unit;
            }
            case 1: {
                UiStateHolder uiState = (UiStateHolder) target;
                if (enabled) {
                    Offset offset = uiState.getOffset();
                    // A null offset means there is no channel to signal, so the update is skipped.
                    if (offset != null) {
                        SignalChannel updateMain = (SignalChannel) offset;
                        updateMain.offer(unit);
                    }
                }
                return unit;
            }
            default: {
                Transform animationState = (Transform) target;
                // Sets expanded to the opposite of the stored flag; a flag of true sets it to
                // false.
                animationState.setExpanded(!enabled);
                return unit;
            }
        }
    }
}
