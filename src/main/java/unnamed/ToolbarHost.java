/*
 * The session of a floating text toolbar (Compose's TextContextMenuSession): the menu's item
 * actions run with it, and close() dismisses the toolbar.
 */
package unnamed;

public interface ToolbarHost extends ClosableScope {
}
