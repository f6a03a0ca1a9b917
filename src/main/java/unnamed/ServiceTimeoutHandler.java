/*
 * Handles two kinds of delayed message for a ConnectionSupervisor, working under the lock of its
 * connections map. Code 0 carries a ConnectionKey and drops that key's listener once it has no
 * ServiceConnections left, unbinding it first if bound. Code 1 carries a TimeoutMessage and, if
 * the same listener is still registered in state 3, logs a timeout, moves the listener to state 2
 * with a higher retry count and snapshots its connections. Those connections are notified after
 * the lock is released. Other codes return false.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ServiceTimeoutHandler implements Handler.Callback {

    public final ConnectionSupervisor supervisor;

    public ServiceTimeoutHandler(ConnectionSupervisor supervisor) {
        super();
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ConnectionSupervisor supervisor = this.supervisor;
                // All lookups and changes to the listener map happen under its own monitor, so
                // they do not interleave with other code that locks it.
                synchronized (supervisor.connections) {
                    ConnectionKey t;
                    t = (ConnectionKey) msg.obj;
                    ServiceConnectionListener existing = (ServiceConnectionListener) supervisor.connections.get(t);
                    // A listener that still has client connections is kept; only an empty one is
                    // unbound and removed.
                    if (existing != null && existing.connections.isEmpty()) {
                        if (existing.bound) {
                            existing.unbind();
                        }
                        supervisor.connections.remove(t);
                    }
                }
                return true;
            case 1:
                ServiceConnectionListener h;
                int retries;
                ArrayList pending;
                ComponentName lastResolvedName;
                ConnectionSupervisor supervisor2 = this.supervisor;
                synchronized (supervisor2.connections) {
                    TimeoutMessage tmp = (TimeoutMessage) msg.obj;
                    ConnectionKey key = tmp.key;
                    h = (ServiceConnectionListener) supervisor2.connections.get(key);
                    retries = -1;
                    pending = null;
                    // The identity check means a timeout posted for a listener that has since been
                    // replaced does nothing, as does one whose listener has left state 3.
                    if (h != null && h == tmp.listener && h.state == 3) {
                        String string = key.toString();
                        // The capacity adds 47, the length of the fixed prefix text. The new
                        // Exception only supplies a stack trace for the log.
                        Log.e("GmsClientSupervisor", new StringBuilder(string.length() + 47).append("Timeout waiting for ServiceConnection callback ").append(string).toString(), new Exception());
                        ComponentName currentComponentName = h.componentName;
                        if (currentComponentName == null) {
                            currentComponentName = null;
                        }
                        // With no component name known, one is made from the key's package name
                        // and the class name "unknown".
                        if (currentComponentName == null) {
                            String str = key.packageName;
                            AppUtils.checkNotNull(str);
                            currentComponentName = new ComponentName(str, "unknown");
                        }
                        lastResolvedName = currentComponentName;
                        supervisor2.cancelPending(h);
                        h.binder = null;
                        h.componentName = currentComponentName;
                        h.state = 2;
                        retries = h.retries + 1;
                        h.retries = retries;
                        // Entries are copied into immutable pairs so the listeners can be notified
                        // after the lock is released without reading h.connections while others
                        // change it.
                        pending = new ArrayList(h.connections.size());
                        for (Map.Entry entry : (Set<Map.Entry>) h.connections.entrySet()) {
                            ServiceConnection k = (ServiceConnection) entry.getKey();
                            ServiceConnection v = (ServiceConnection) entry.getValue();
                            pending.add(new AbstractMap.SimpleImmutableEntry(k, v));
                        }
                    } else {
                        lastResolvedName = null;
                        h = null;
                    }
                }

                // h is null when the timeout was stale, so nothing is notified.
                if (h != null) {
                    h.notifyListeners(
                            pending,
                            retries,
                            lastResolvedName
                    );
                }

                return true;
            default:
                // Returning false by default for all messages that were unhandled
                return false;
        }
    }
}
