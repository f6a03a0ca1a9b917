/*
 * The binder proxy of the store's billing-override service (one one-way call, transaction 1:
 * package name, operation name, callback binder).
 */
package unnamed;

import android.os.IBinder;

public final class BillingOverrideProxy extends BinderProxyBase implements BillingOverrideService {
    public static final String DESCRIPTOR = "com.android.vending.billing.IBillingOverrideService";

    public BillingOverrideProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
