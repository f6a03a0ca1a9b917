/*
 * The cached content of one lazy-list item (Compose's CachedItemContent): its key, the index it
 * was last found at, and the composable (ComposeLambda kind 19) that composes it, dropped when the
 * item leaves the composition.
 */
package unnamed;

public final class ItemSlot {
    public final Object key;
    public int lastIndex;
    public Action2 content;

    public ItemSlot(Object key, int lastIndex) {
        this.key = key;
        this.lastIndex = lastIndex;
    }
}
