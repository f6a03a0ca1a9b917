/*
 * The client side of a bound Play service: the binder its calls are transacted on.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy {
    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
