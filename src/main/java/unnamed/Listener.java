/*
 * Billing step run once the billing client is connected (kind 0): asks for the owned purchases
 * again, so the Pro state follows the billing client's current answer.
 */
package unnamed;

public final class Listener implements ActionCallback {
    public final BillingManager manager;
    public final int kind;

    public Listener(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.manager.queryPurchases(null);
        return Unit.INSTANCE;
    }
}
