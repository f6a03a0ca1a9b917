/*
 * The unlock dialog's content (ComposeScreens.unlockDialog) under its letter name: the Pro page,
 * which ProUpgradeSection composes (the surface in the colour scheme's background, then the header,
 * the scrolling unlock points and the price / purchase or "done" footer).
 */
package unnamed;

public final class wr2 implements or0 {
    public final ProUpgradeSection page;

    public wr2(fn colors, boolean unlocked, zq0 onDismiss, m92 scrollState, lq0 features, xj purchaseState,
            j52 restoreState, zq0 onBuy, zq0 onRestore) {
        this.page = new ProUpgradeSection(colors, unlocked, onDismiss, (ScrollState) scrollState, (FsPolicy) features,
                (BillingStatus) purchaseState, restoreState, onBuy, onRestore);
    }

    @Override
    public Object g(Object composer, Object changed) {
        return this.page.invoke(composer, changed);
    }
}
