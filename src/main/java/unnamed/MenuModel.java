/*
 * What a text context menu shows (Compose's TextContextMenuData): its items in order (ClientItem:
 * actions, classification actions and separators).
 */
package unnamed;

import java.util.List;

public final class MenuModel {
    public final List items;

    public MenuModel(List items) {
        this.items = items;
    }
}
