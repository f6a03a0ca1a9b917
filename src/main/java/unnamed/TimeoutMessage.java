/*
 * The payload of a connection timeout message (what = 1 of ServiceTimeoutHandler): which key was
 * being bound and by which listener, so a stale timeout for a replaced listener does nothing.
 */
package unnamed;

public final class TimeoutMessage {
    public final ConnectionKey key;
    public final ServiceConnectionListener listener;

    public TimeoutMessage(ConnectionKey key, ServiceConnectionListener listener) {
        this.key = key;
        this.listener = listener;
    }
}
