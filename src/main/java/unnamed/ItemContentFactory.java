/*
 * Makes and keeps the content of lazy-list items (Compose's LazyLayoutItemContentFactory): the
 * saveable state holder the items keep their state in and the function giving the current item
 * provider (a ListItemProvider).
 */
package unnamed;

public final class ItemContentFactory {
    public final Object stateHolder;
    public final ValueProvider itemProvider;

    public ItemContentFactory(Object stateHolder, ValueProvider itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
    }
}
