/*
 * Holds one list of items; the variant argument is accepted but never changes what is stored.
 */
package unnamed;

import java.util.List;

public final class ItemList {

    public final List items;

    public ItemList(
        final int variant,
        final List items
    ) {
        // Both branches store the same list, so every variant builds an identical object.
        switch (variant) {
            case 1:
                this.items = items;
                return;
            default:
                this.items = items;
                return;
        }
    }


    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public int count() {
        return this.items.size();
    }

    public Object get(int index) {
        return this.items.get(index);
    }
};
