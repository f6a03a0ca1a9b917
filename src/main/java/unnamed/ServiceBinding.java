/*
 * A Play Core connection to a Play service: the bound service proxy, the connection, how many
 * calls are using it (activeCalls), and the sinks of calls still waiting; when it is unbound or
 * the service dies, those calls fail. lock guards the state.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceBinding {
    public final Context context;
    public final Logger logger;
    public final String name;
    public final Object lock = new Object();
    public final AtomicInteger activeCalls = new AtomicInteger();
    public final HashSet<ResultSink> pendingSinks = new HashSet<>();
    public final IBinder.DeathRecipient deathRecipient;
    public Object service;
    public ServiceConnection connection;
    public boolean bound;

    public ServiceBinding(Context context, Logger logger, String name) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.deathRecipient = new BindingTask(this);
    }

    /** Registers the sink of a call that waits for the service. */
    public void addPending(ResultSink sink) {
        synchronized (this.lock) {
            this.pendingSinks.add(sink);
        }
    }

    /** Fails every call still waiting: the service is gone. */
    public void notifyUnbound() {
        ArrayList<ResultSink> sinks;
        synchronized (this.lock) {
            sinks = new ArrayList<>(this.pendingSinks);
            this.pendingSinks.clear();
        }
        for (ResultSink sink : sinks) {
            sink.setError(new RemoteException(this.name + " : Binder has died."));
        }
    }
}
