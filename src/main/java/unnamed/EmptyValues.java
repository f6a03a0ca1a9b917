/*
 * The shared empty read-only map under the names its users read: MAP (no alignment lines of a
 * measure result) and EMPTY (no saved values).
 */
package unnamed;

import java.util.Map;

public final class EmptyValues {
    public static final Map MAP = EmptyMaps.INSTANCE;
    public static final Map EMPTY = EmptyMaps.INSTANCE;

    private EmptyValues() {
    }
}
