/*
 * Creates named daemon threads, with the name chosen by _id: 0 for listing, 1 for deletion, and
 * any other id for USB mounting. Because the threads are daemons, they never keep the process
 * alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int _id;

    public NamedThreadFactory(int _id) {
        this._id = _id;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (_id) {
            case 0:
                Thread t = new Thread(runnable, "ntfsforge-list");
                t.setDaemon(true);
                return t;
            case 1:
                Thread tD = new Thread(runnable, "ntfsforge-delete");
                tD.setDaemon(true);
                return tD;
            // Every id other than 0 and 1 gets the "UsbMounting" name.
            default:
                Thread thr = new Thread(runnable, "UsbMounting");
                thr.setDaemon(true);
                return thr;
        }
    }
}
