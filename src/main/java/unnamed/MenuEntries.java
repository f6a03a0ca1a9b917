/*
 * The items of a text context menu, in order (Compose's TextContextMenuData): standard items,
 * text-classification items and group dividers.
 */
package unnamed;

import java.util.List;

public final class MenuEntries {
    public final List items;

    public MenuEntries(List items) {
        this.items = items;
    }
}
