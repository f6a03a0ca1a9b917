/*
 * An entry of a text context menu (Compose's TextContextMenuComponent) as the menu builders read
 * it; MenuEntry implements it.
 */
package unnamed;

public interface ClientItem {
}
