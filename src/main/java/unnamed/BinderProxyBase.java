/*
 * The client side of a remote binder interface: the remote binder and the interface descriptor;
 * obtainParcel gives a request parcel that already carries the descriptor's token.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public abstract class BinderProxyBase {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
