/*
 * The scope a context menu's content is built in (Compose's ContextMenuScope): entries collects
 * the items (label, optional icon, onClick) and dividers in order, for the popup that shows them.
 * addItem is item(...) in its compiled form; its default mask leaves the modifier and enabled
 * state at their defaults (every item enabled).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MenuBuilder {
    /** One item: label and icon are composable lambdas (the icon may be null), onClick runs it. */
    public static final class Item {
        public final Object label;
        public final Object icon;
        public final Object onClick;

        public Item(Object label, Object icon, Object onClick) {
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    public final List entries = new ArrayList();

    public static void addItem(MenuBuilder builder, Object label, Object icon, Object onClick, int mask) {
        builder.entries.add(new Item(label, icon, onClick));
    }
}
