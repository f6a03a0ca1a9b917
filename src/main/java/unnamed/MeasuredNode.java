/*
 * Layout coordinates as a text context-menu data provider (ChannelSource) receives them. The
 * instance is the LayoutNode, which is its own coordinates.
 */
package unnamed;

public interface MeasuredNode extends NodeCoordinates {
}
