/*
 * A layout tree's owner under its letter name (Compose's Owner): LayoutNode.Owner extends it, and
 * the owner view (a5) is one.
 */
package unnamed;

public interface dv1 {
}
