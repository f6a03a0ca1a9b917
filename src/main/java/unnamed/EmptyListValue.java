/*
 * The shared empty read-only list under the name ConvertOutcome's defaults use.
 */
package unnamed;

import java.util.List;

public final class EmptyListValue {
    public static final List instance = EmptyList.INSTANCE;

    private EmptyListValue() {
    }
}
