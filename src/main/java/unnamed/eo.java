/*
 * The spec ComposeScreens.orientationModifier takes (under its letter name); no member of it is
 * called in the tree.
 */
package unnamed;

public interface eo {
}
