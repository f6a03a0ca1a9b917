/*
 * The steps of BillingManager.restorePurchases. Kind 0 runs once the billing client is connected
 * and queries the owned purchases; kind 1 runs when the connection fails and publishes the failure;
 * kind 2 gets the query's answer (response code, whether a pending purchase of the product was
 * found) after the purchases were applied, and publishes what the restore found. Only the billing
 * client's answer changes the Pro state; this class only reports.
 */
package unnamed;

public final class RestoreTask implements ActionCallback, Transform, Action2 {
    public final BillingManager manager;
    public final int kind;

    public RestoreTask(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Kind 0: query the purchases, answering to a kind-2 task. */
    @Override
    public final Object invoke() {
        this.manager.queryPurchases(new RestoreTask(this.manager, 2));
        return Unit.INSTANCE;
    }

    /** Kind 1: the billing client could not connect. */
    @Override
    public final Object invoke(Object error) {
        BillingError billingError = error instanceof BillingError ? (BillingError) error : BillingError.BillingUnavailable;
        this.manager.purchaseUpdates.set(new RestoreFailed(billingError));
        return Unit.INSTANCE;
    }

    /** Kind 2: the query's response code and whether a pending purchase was found. */
    @Override
    public final Object invoke(Object responseCode, Object pendingFound) {
        BillingManager manager = this.manager;
        int code = ((Integer) responseCode).intValue();
        ProductInfo result;
        if (code != 0) {
            result = new RestoreFailed(BillingManager.errorFor(code));
        } else if (((Boolean) manager.proStatus.getValue()).booleanValue()) {
            result = ProductInfo.RESTORED;
        } else if (((Boolean) pendingFound).booleanValue()) {
            result = ProductInfo.PENDING;
        } else {
            result = ProductInfo.NOTHING;
        }
        manager.purchaseUpdates.set(result);
        return Unit.INSTANCE;
    }
}
