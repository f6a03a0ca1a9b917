/*
 * The state ComposeScreens.orientationModifier takes (a scroll/drag state under its letter name);
 * no member of it is called in the tree.
 */
package unnamed;

public interface f71 {
}
