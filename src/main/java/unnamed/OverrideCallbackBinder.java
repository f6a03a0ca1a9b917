/*
 * The callback binder sent with a billing-override request: the service answers with transaction
 * 1 carrying the override code, which goes to the listener.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OverrideCallbackBinder extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IBillingOverrideServiceCallback";
    public final OverrideResultListener listener;

    public OverrideCallbackBinder(OverrideResultListener listener) {
        this.listener = listener;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        this.listener.onResult(data.readInt());
        return true;
    }
}
