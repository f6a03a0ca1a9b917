/*
 * What keeps the app running in the foreground while drives are written to: refresh while some
 * volume is busy, release once none is.
 */
package unnamed;

public abstract class SessionController {
    /** The job a session runs until it is closed (cancelled on close). */
    public JobHandle pendingJob;

    public abstract void refresh();

    public abstract void release(boolean keepNotice);
}
