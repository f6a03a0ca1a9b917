/*
 * One laid-out item of a lazy layout (Compose's LazyListItemInfo as the beyond-bounds search reads
 * it): its index and its size along the main axis (px).
 */
package unnamed;

public final class ItemInfo {
    public final int index;
    public final int size;

    public ItemInfo(int index, int size) {
        this.index = index;
        this.size = size;
    }
}
