/*
 * A plain text-menu item (Compose's TextContextMenuItem): its label and what a click does (a
 * one-argument function given the toolbar session).
 */
package unnamed;

public final class StandardEntry extends MenuEntry {
    public final String label;
    public final Object onClick;

    public StandardEntry(Object key, String label, Object onClick) {
        super(key);
        this.label = label;
        this.onClick = onClick;
    }
}
