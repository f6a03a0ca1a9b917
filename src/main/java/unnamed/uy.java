/*
 * Restart block of ComposeScreens (kind 5 unlockActions): composes it again with the same arguments.
 * Kind 1 (title, onBack, scrollState, content) is scrollableScreen's surface content: a full-size
 * column of the settings pages' header (ComposeComponents.drawSettingsPage: a back button running
 * onBack, the title, a line once scrolled) over the content, which takes the remaining height and
 * scrolls with scrollState.
 */
package unnamed;

public final class uy implements or0 {
    public final xj purchaseState;
    public final zq0 onBuy;
    public final zq0 onRestore;
    public final zq0 onClose;
    public final int changed;
    public final int kind;
    public final String title;
    public final m92 scrollState;
    public final fv content;

    public uy(String title, zq0 onBack, m92 scrollState, fv content, int kind) {
        this.purchaseState = null;
        this.onBuy = onBack;
        this.onRestore = null;
        this.onClose = null;
        this.changed = 0;
        this.kind = kind;
        this.title = title;
        this.scrollState = scrollState;
        this.content = content;
    }

    public uy(xj purchaseState, zq0 onBuy, zq0 onRestore, zq0 onClose, int changed, int kind) {
        this.purchaseState = purchaseState;
        this.onBuy = onBuy;
        this.onRestore = onRestore;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
        this.title = null;
        this.scrollState = null;
        this.content = null;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.kind == 1) {
            screen((js0) composer, (Integer) force);
            return Unit.INSTANCE;
        }
        ComposeScreens.unlockActions(this.purchaseState, this.onBuy, this.onRestore, this.onClose, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    private void screen(js0 composer, int changed) {
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return;
        }
        zm.layout(composer, je2.c, xt.a(new ef(0f, new l2(4)), lt0.t, composer, 6), () -> {
            // The settings pages' header: the back button, the title and a line once scrolled.
            ComposeComponents.drawSettingsPage(this.title, this.onBuy,
                    ((ScrollState) this.scrollState).offset.getIntValue() > 0, (Composer) composer, 0);
            uf1 body = fd1.V(ComposableLambdas.verticalScroll(new WeightModifier(1.0f, true), this.scrollState), 16f);
            zm.layout(composer, body, xt.a(new ef(12f, new l2(4)), lt0.t, composer, 6),
                    () -> this.content.f(au.a, composer, 6));
        });
    }
}
