/*
 * Kotlin's list builder (buildList): an ArrayList with an initial capacity, sealed by
 * CollectionUtils.build into a read-only view.
 */
package unnamed;

import java.util.ArrayList;

public final class GrowableList extends ArrayList<Object> {
    public GrowableList(int capacity) {
        super(capacity);
    }

    public GrowableList() {
        super();
    }
}
