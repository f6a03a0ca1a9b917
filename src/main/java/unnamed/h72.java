/*
 * When a transport context may be called next: the time (wall clock, milliseconds) and the
 * context, as the event store records it.
 */
package unnamed;

public final class h72 {
    public final long time;
    public final ih context;

    public h72(long time, ih context) {
        this.time = time;
        this.context = context;
    }
}
