/*
 * Compose's PointerEvent: the pointer changes of one input event (HandleState each, in pointer
 * order) and the platform event it came from (null for a synthetic one).
 */
package unnamed;

import java.util.List;

public final class PointerEvent {
    public final List<HandleState> changes;
    public final Object internalEvent;

    public PointerEvent(List changes, Object internalEvent) {
        this.changes = changes;
        this.internalEvent = internalEvent;
    }
}
