/*
 * The index of each item key of a lazy list (Compose's LazyLayoutKeyIndexMap): indexOf(key) gives
 * the item's index, or -1 when no item has that key.
 */
package unnamed;

import java.util.HashMap;

public final class KeyIndexMap {
    private final HashMap<Object, Integer> indices = new HashMap<>();

    public KeyIndexMap(ListItemProvider provider) {
        int count = provider.itemCount();
        for (int i = 0; i < count; i++) {
            this.indices.put(provider.keyAt(i), i);
        }
    }

    public int indexOf(Object key) {
        Integer index = this.indices.get(key);
        return index != null ? index : -1;
    }
}
