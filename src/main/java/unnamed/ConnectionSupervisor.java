/*
 * Shares service connections by key (GmsClientSupervisor): connections maps a ConnectionKey to its
 * ServiceConnectionListener (all access under the map's monitor). Delayed messages go through a
 * handler whose callback is a ServiceTimeoutHandler: what 0 (key) drops a listener left without
 * clients, what 1 (TimeoutMessage) times out a bind. scheduleTimeout/cancelPending post and
 * withdraw a listener's bind timeout; scheduleUnbind posts the delayed drop of a key.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ConnectionSupervisor {
    public final HashMap connections = new HashMap();
    private final HashMap pendingTimeouts = new HashMap();
    public final Handler handler;

    public ConnectionSupervisor(Looper looper) {
        this.handler = new Handler(looper, new ServiceTimeoutHandler(this));
    }

    /** Posts the bind timeout of listener for key after delayMillis. */
    public void scheduleTimeout(ConnectionKey key, ServiceConnectionListener listener, long delayMillis) {
        TimeoutMessage message = new TimeoutMessage(key, listener);
        synchronized (this.pendingTimeouts) {
            this.pendingTimeouts.put(listener, message);
        }
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1, message), delayMillis);
    }

    /** Withdraws the pending bind timeout of listener, if any. */
    public void cancelPending(ServiceConnectionListener listener) {
        Object message;
        synchronized (this.pendingTimeouts) {
            message = this.pendingTimeouts.remove(listener);
        }
        if (message != null) {
            this.handler.removeMessages(1, message);
        }
    }

    /** Posts the delayed drop of key's listener (done only if it has no clients by then). */
    public void scheduleUnbind(ConnectionKey key, long delayMillis) {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(0, key), delayMillis);
    }
}
