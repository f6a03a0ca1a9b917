/*
 * Restart block holding the caller's changed flags, a kind and one argument: kind 9 recomposes
 * ConvertUi.showStageProgress(item).
 */
package unnamed;

public final class IntRestartLambda implements or0 {
    public final int changed;
    public final int kind;
    public final Object argument;

    public IntRestartLambda(int changed, int kind, Object argument) {
        this.changed = changed;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ConvertUi.showStageProgress((ConvertItem) this.argument, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
