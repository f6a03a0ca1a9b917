/*
 * The purchases query BillingManager.queryPurchases submits to the billing client's executor:
 * reads the app's purchases from the store's service and hands them to the listener.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
    public final BillingClient client;
    public final MultiActionTask listener;

    public QueryTask(BillingClient client, MultiActionTask listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        this.client.queryPurchasesNow(this.listener);
        return null;
    }
}
