/*
 * One item of a text context menu (Compose's TextContextMenuComponent), identified by key (cut,
 * copy, paste, select all and autofill have the ComposeUtils sentinel keys).
 */
package unnamed;

public abstract class MenuEntry implements ClientItem {
    public final Object key;

    protected MenuEntry(Object key) {
        this.key = key;
    }
}
