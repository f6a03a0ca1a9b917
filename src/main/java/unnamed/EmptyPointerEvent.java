/*
 * The pointer event a pointer-input node starts with (Compose's EmptyPointerEvent): no changes.
 */
package unnamed;

import java.util.Collections;

public final class EmptyPointerEvent {
    public static final PointerEvent EMPTY = new PointerEvent(Collections.emptyList(), null);

    private EmptyPointerEvent() {
    }
}
