/*
 * Restart block of UiUtils' composition-local providers: called with (composer, changed) it runs
 * the provider again with the same arguments; kind 5 is ProvideLocalValue (one provision), kind 4
 * ProvideLocalValues (an array of them).
 */
package unnamed;

public final class ProviderRestarter implements or0 {
    private final int changed;
    private final int kind;
    private final Object provisions;
    private final Lambda2 content;

    public ProviderRestarter(int changed, int kind, Object provisions, Lambda2 content) {
        this.changed = changed;
        this.kind = kind;
        this.provisions = provisions;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 5) {
            UiUtils.ProvideLocalValue((LocalProvision) this.provisions, this.content, (UiComposer) composer, flags);
        } else {
            UiUtils.ProvideLocalValues((LocalProvision[]) this.provisions, this.content, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
