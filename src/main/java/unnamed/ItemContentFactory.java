/*
 * Makes and keeps the content of lazy-list items (Compose's LazyLayoutItemContentFactory): the
 * saveable state holder the items keep their state in and the function giving the current item
 * provider (a ListItemProvider).
 */
package unnamed;

import java.util.HashMap;

public final class ItemContentFactory {
    public final Object stateHolder;
    public final ValueProvider itemProvider;

    public ItemContentFactory(Object stateHolder, ValueProvider itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
    }

    private final HashMap<Object, ItemSlot> slots = new HashMap<>();

    /** The composable of the item at index with key (ComposeLambda kind 19), cached per key. */
    public Action2 getContent(int index, Object key) {
        ItemSlot slot = this.slots.get(key);
        if (slot != null && slot.content != null) {
            slot.lastIndex = index;
            return slot.content;
        }
        slot = new ItemSlot(key, index);
        slot.content = new ComposeLambda(19, this, slot);
        this.slots.put(key, slot);
        return slot.content;
    }
}
