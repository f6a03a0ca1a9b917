/*
 * The restart block of ForgeSupport.ScreenContent: calls it again with the saved holder, modifier
 * and measure block and the saved changed flags (low bit forced on). kind is the merged-lambda
 * kind the call site passes.
 */
package unnamed;

public final class ScreenContentRestart implements Action2 {
    public final ContainerHolder holder;
    public final UiModifier modifier;
    public final Action2 measure;
    public final int changed;
    public final int kind;

    public ScreenContentRestart(ContainerHolder holder, UiModifier modifier, Action2 measure, int changed, int kind) {
        this.holder = holder;
        this.modifier = modifier;
        this.measure = measure;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ForgeSupport.ScreenContent(this.holder, this.modifier, this.measure, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
