/*
 * The restart block of ForgeSupport.ComposeContainer: calls it again with the saved modifier and
 * measure block and the saved changed flags (low bit forced on). kind is the merged-lambda kind
 * the call site passes.
 */
package unnamed;

public final class ComposeContainerRestart implements Action2 {
    public final int changed;
    public final int kind;
    public final UiModifier modifier;
    public final Action2 measure;

    public ComposeContainerRestart(int changed, int kind, UiModifier modifier, Action2 measure) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.measure = measure;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ForgeSupport.ComposeContainer(this.modifier, this.measure, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
