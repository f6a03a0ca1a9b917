/*
 * The billing client built when BillingClientBuilder asks for automatic reconnection: when the
 * store's service drops the connection it tells the listener and connects again.
 */
package unnamed;

import android.content.Context;

public final class BillingClientSubclass extends BillingClient {
    public BillingClientSubclass(VolumeHelper pendingPurchases, Context context, BillingManager listener, BillingClientBuilder settings) {
        super(pendingPurchases, context, listener, settings);
    }

    public BillingClientSubclass(VolumeHelper pendingPurchases, Context context, BillingClientBuilder settings) {
        super(pendingPurchases, context, settings);
    }

    @Override
    protected void onServiceLost(ObjectWrapper listener) {
        super.onServiceLost(listener);
        if (this.state != CLOSED) {
            d(listener);
        }
    }
}
