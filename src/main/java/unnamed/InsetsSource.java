/*
 * The source an insets implementation is told about through setInsetsSource (no member is called
 * on it in the tree).
 */
package unnamed;

public interface InsetsSource {
}
