/*
 * A list of values that grows as items are added, made with an initial capacity (ObjectWrapper
 * kind 29).
 */
package unnamed;

import java.util.ArrayList;

public final class GrowableArray extends ArrayList {
    public GrowableArray(int capacity) {
        super(capacity);
    }
}
