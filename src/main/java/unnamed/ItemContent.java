/*
 * Composes one lazy-list item (Compose's SkippableItem): the item at index of the provider, in a
 * movable group keyed by its key so it keeps its remembered state when it moves. The list's items
 * stay composed (no subcomposition here), so the saveable state holder has nothing to restore.
 */
package unnamed;

public final class ItemContent {
    private ItemContent() {
    }

    public static void render(ListItemProvider provider, Object stateHolder, int index, Object key, Composer composer, int changed) {
        composer.startMovableGroup(-1409640512, key);
        provider.item(index, composer);
        composer.endMovableGroup();
    }
}
