/*
 * A divider between groups of text-menu items: items after it go in the next menu group.
 */
package unnamed;

public final class GroupDivider extends MenuEntry {
    public GroupDivider(Object key) {
        super(key);
    }
}
