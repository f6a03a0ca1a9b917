/*
 * One shared connection to a Play service (the connection supervisor's entry): the client
 * connections using it (connections: client -> the connection it was registered with), whether it
 * is bound, its binder and component, its state (1 connected, 2 disconnected, 3 binding) and how
 * often binding timed out. notifyListeners tells the clients the service is not connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceConnectionListener implements ServiceConnection {
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_DISCONNECTED = 2;
    public static final int STATE_BINDING = 3;

    public final Context context;
    public final HashMap connections = new HashMap();
    public int state = STATE_DISCONNECTED;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public int retries;

    public ServiceConnectionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Object[] clients;
        synchronized (this.connections) {
            this.binder = service;
            this.componentName = name;
            this.state = STATE_CONNECTED;
            clients = this.connections.keySet().toArray();
        }
        for (Object client : clients) {
            ((ServiceConnection) client).onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Object[] clients;
        synchronized (this.connections) {
            this.binder = null;
            this.componentName = name;
            this.state = STATE_DISCONNECTED;
            clients = this.connections.keySet().toArray();
        }
        for (Object client : clients) {
            ((ServiceConnection) client).onServiceDisconnected(name);
        }
    }

    /** Unbinds from the service. */
    public void unbind() {
        this.context.unbindService(this);
        this.bound = false;
        this.state = STATE_DISCONNECTED;
    }

    /**
     * Tells each client of pending (entries client -> connection) that the service named name is
     * not connected; retries is how many bind attempts have timed out.
     */
    public void notifyListeners(List pending, int retries, ComponentName name) {
        for (Object item : pending) {
            Map.Entry entry = (Map.Entry) item;
            ((ServiceConnection) entry.getKey()).onServiceDisconnected(name);
        }
    }
}
