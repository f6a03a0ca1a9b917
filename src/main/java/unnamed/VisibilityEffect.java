/*
 * Bound to a SheetState, a ProducerScope and a dismiss callback, with mode fixed by whichever
 * constructor built it. In mode 0, invoke asks the sheet whether hiding is allowed; if it is, it
 * launches a transition and attaches a completion handler that holds the dismiss callback. In mode
 * 1, it reads the sheet's current value and either dismisses at once or launches one of two
 * transitions.
 */
package unnamed;

/**
 * Hides or settles a sheet depending on the mode it was created with.
 */
public final class VisibilityEffect implements ActionCallback {

    public final int mode;
    public final SheetState sheetState;
    public final ProducerScope scope;
    public final ActionCallback onDismiss;

    /**
     * This parameter order (state, scope, dismiss) selects mode 0; the other constructor swaps the
     * last two arguments to select mode 1.
     */
    public VisibilityEffect(
        final SheetState sheetState,
        final ProducerScope scope,
        final ActionCallback onDismiss
    ) {
        this.mode = 0;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit unit = Unit.INSTANCE;
        final ProducerScope scope = this.scope;
        final ActionCallback onDismiss = this.onDismiss;
        final SheetState sheetState = this.sheetState;

        switch (mode) {
            case 0: {
                // confirmValueChange acts as a veto: when it returns false for Hidden, nothing is
                // launched and onDismiss is not called from here.
                if ((Boolean) sheetState.anchoredDraggableState.confirmValueChange.invoke(SheetValue.Hidden)) {
                    ForgeUtils.launch(scope, null, new SheetTransitionTask(sheetState, null, 3), 3)
                        .invokeOnCompletion(new IfNotDoneInvoke(sheetState, onDismiss, 0));
                }

                return unit;
            }
            default: {
                // Branches on the ordinal of the current SheetValue. Ordinal 1 calls onDismiss
                // directly without launching anything, ordinal 2 launches transition variant 4,
                // and any other ordinal launches variant 5.
                final int ordinal = ((SheetValue) sheetState.anchoredDraggableState.currentValueState.getValue()).ordinal();

                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ForgeUtils.launch(scope, null, new SheetTransitionTask(sheetState, null, 5), 3);
                    } else {
                        ForgeUtils.launch(scope, null, new SheetTransitionTask(sheetState, null, 4), 3);
                    }
                } else {
                    onDismiss.invoke();
                }

                return unit;
            }
        }
    }

    public VisibilityEffect(
        final SheetState sheetState,
        final ActionCallback onDismiss,
        final ProducerScope scope
    ) {
        this.mode = 1;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

};
