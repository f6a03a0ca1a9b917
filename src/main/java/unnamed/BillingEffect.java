/*
 * Billing effects of the unlock panel, chosen by kind:
 *  1  the panel's effect while shown: once the billing client is connected, loads the product
 *     details (for the price) unless they are loaded; the result disposes of nothing;
 *  2  the step run when connected: queries the product details without launching a purchase;
 *  3  the connection failure: the billing manager already shows it as unavailable.
 */
package unnamed;

public final class BillingEffect implements Transform, ActionCallback {
    public final BillingManager manager;
    public final int kind;

    public BillingEffect(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                if (this.manager.productDetails == null) {
                    this.manager.runWhenConnected(new BillingEffect(this.manager, 2), new BillingEffect(this.manager, 3));
                }
                return EmptyAction.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        this.manager.queryProductDetails(null);
        return Unit.INSTANCE;
    }
}
