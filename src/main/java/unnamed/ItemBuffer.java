/*
 * A growable list made with an initial capacity (Compose's MutableVector as the cache builds it).
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer extends ArrayList {
    public ItemBuffer(int capacity) {
        super(capacity);
    }
}
