/*
 * Function that ignores its argument. Each time it is invoked, it runs the stored action only when
 * the sheet state reports it is not visible. Visibility is read at call time, not at construction,
 * and Unit is returned in every case.
 */
package unnamed;

public final class IfNotDoneInvoke implements Transform {

    public final int mode;
    public final Action onIncomplete;
    public final SheetState job;

    public IfNotDoneInvoke(SheetState job, Action action, int mode) {
        this.mode = mode;
        this.job = job;
        this.onIncomplete = action;
    }

    @Override
    public final Object invoke(Object th) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = onIncomplete;
        SheetState sheetState = job;
        switch (mode) {
            case 0:
                if (!sheetState.isVisible()) {
                    action.invoke();
                }
                return unit;
            default:
                if (!sheetState.isVisible()) {
                    action.invoke();
                }
                return unit;
        }
    }
}
