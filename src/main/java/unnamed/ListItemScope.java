/*
 * The receiver of a lazy-list item's content (Compose's LazyItemScope): the largest size the item
 * may fill (fillParentMaxWidth/Height), from the list's item provider.
 */
package unnamed;

public final class ListItemScope {
    public final MaxSize bounds;

    public ListItemScope(MaxSize bounds) {
        this.bounds = bounds;
    }

    public int parentMaxWidth() {
        return this.bounds.width.get();
    }

    public int parentMaxHeight() {
        return this.bounds.height.get();
    }
}
