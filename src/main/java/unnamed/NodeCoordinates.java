/*
 * The coordinates of a placed layout (Compose's LayoutCoordinates) as a node callback receives
 * them: the instance is the LayoutNode, which is its own coordinates.
 */
package unnamed;

public interface NodeCoordinates {
}
