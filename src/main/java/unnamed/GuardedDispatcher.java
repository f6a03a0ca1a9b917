/*
 * Element node that passes every event to its dispatcher Transform, reports enabled from a mutable
 * flag and is never sticky.
 */
package unnamed;

public final class GuardedDispatcher
extends ElementNode
implements Dispatchable {
    public boolean enabled;
    public Transform dispatcher;

    @Override
    public final void dispatchEvent(Event2 event2) {
        this.dispatcher.apply(event2);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
