/*
 * A runnable posted once: pending runs at the next post and is then cleared (TaskRunner kind 4).
 */
package unnamed;

public final class ScheduledCallback {
    public Runnable pending;

    public ScheduledCallback() {
    }

    public ScheduledCallback(Runnable pending) {
        this.pending = pending;
    }
}
