/*
 * A modifier node that follows the insets a composition local provides: rawInsets is the value
 * read, insets a copy of its four edges (both null when the local has none). TaskDispatcher kind
 * 9 refreshes them.
 */
package unnamed;

public class LayoutHost extends Node2 {
    public Insets4 rawInsets;
    public RectHolder insets;
}
