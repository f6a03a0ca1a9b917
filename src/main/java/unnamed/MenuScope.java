/*
 * Where a text field's context menu items are collected (Compose's TextContextMenuBuilderScope):
 * entries in order, separators included.
 */
package unnamed;

public final class MenuScope {
    public final EntryList entries = new EntryList();
}
