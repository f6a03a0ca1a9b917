/*
 * Settings a billing client is built from: the application context, the pending-purchases
 * settings (a), the purchases-updated listener (c) and whether the client reconnects on its own
 * after the service drops (a(), off unless enabled).
 */
package unnamed;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public Object a;
    public Object c;
    public boolean autoReconnect;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** Whether the client should reconnect by itself (BillingClientSubclass). */
    public boolean a() {
        return this.autoReconnect;
    }
}
