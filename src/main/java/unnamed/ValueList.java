/*
 * The several values of one key of the multi-value map helpers, in insertion order (Compose's
 * MutableObjectList there).
 */
package unnamed;

import java.util.ArrayList;

public final class ValueList extends ArrayList<Object> {
    public ValueList() {
        super();
    }
}
