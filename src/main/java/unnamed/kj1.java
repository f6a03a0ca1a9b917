/*
 * A modifier element ComposeScreens.wrapModifier wraps (under its letter name); no member of it is
 * called in the tree.
 */
package unnamed;

public interface kj1 {
}
