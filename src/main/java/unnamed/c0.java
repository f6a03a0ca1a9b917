/*
 * Restart block of two ComposeScreens composables: kind 10 cursorHandle(manager), kind 8
 * summaryCard(form). Composes it again with the same argument. Kind 6 (composer) is instead the
 * step materializeIfNeeded folds over a modifier: invoke(acc, element) appends the element, or for
 * a composed modifier (ComposedModifier) the materialized result of its factory.
 */
package unnamed;

public final class c0 implements or0 {
    public final int changed;
    public final int kind;
    public final Object argument;

    public c0(int changed, int kind, Object argument) {
        this.changed = changed;
        this.kind = kind;
        this.argument = argument;
    }

    public c0(int kind, js0 composer) {
        this(0, kind, composer);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.kind == 6) {
            uf1 acc = (uf1) composer;
            Object element = force;
            if (element instanceof ComposedModifier) {
                js0 c = (js0) this.argument;
                uf1 built = (uf1) ((ComposedModifier) element).a.invoke(rf1.a, c, Integer.valueOf(0));
                element = ComposeScreens.materializeIfNeeded(c, built);
            }
            return acc.c((uf1) element);
        }
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 10) {
            throw new IllegalStateException("c0 kind 10: ComposeScreens.cursorHandle was removed");
        }
        ComposeScreens.summaryCard((ly) this.argument, (js0) composer, flags);
        return Unit.INSTANCE;
    }
}
