/*
 * The insets a consumed-insets node computes (Compose's WindowInsets as ConsumedInsetsNode.computeInsets
 * returns them): an IntrinsicMeasurer-shaped insets value.
 */
package unnamed;

public interface ConsumedInsets extends IntrinsicMeasurer {
}
