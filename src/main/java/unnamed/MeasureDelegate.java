/*
 * Compose's MeasurePassDelegate of a layout node, as PlacementAction names its node. The tree's
 * LayoutNode measures and places through its DrawScope steps and has no measure-pass delegate, so
 * nothing implements this.
 */
package unnamed;

public interface MeasureDelegate {
}
