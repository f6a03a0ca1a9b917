/*
 * A divider between groups of text-menu items: items after it go in the next menu group.
 */
package unnamed;

public class GroupDivider extends MenuEntry {
    public GroupDivider(Object key) {
        super(key);
    }
}
