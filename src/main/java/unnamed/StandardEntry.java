/*
 * A plain text-menu item (Compose's TextContextMenuItem): its label and what a click does (a
 * one-argument function given the toolbar session).
 */
package unnamed;

public class StandardEntry extends MenuEntry {
    public final String label;
    public final Object onClick;
    /** The theme attribute of the item's icon; 0 for none. */
    public final int iconRes;

    public StandardEntry(Object key, String label, Object onClick) {
        this(key, label, 0, onClick);
    }

    public StandardEntry(Object key, String label, int iconRes, Object onClick) {
        super(key);
        this.iconRes = iconRes;
        this.label = label;
        this.onClick = onClick;
    }
}
