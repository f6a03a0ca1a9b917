/*
 * A standard text context menu item as the text field builds it: key (MenuKeys), label, the
 * theme attribute of its icon (0 for none) and the click run with the menu's session.
 */
package unnamed;

public final class MenuAction extends StandardEntry {
    public MenuAction(Object key, String label, int iconRes, Object onClick) {
        super(key, label, iconRes, onClick);
    }
}
