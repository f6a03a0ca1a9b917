/*
 * What a node traversal does next (Compose's TraversalAction) under the name StateTransform uses:
 * the constants are TraversalResult's.
 */
package unnamed;

public interface TraversalAction {
    TraversalResult ContinueTraversal = TraversalResult.ContinueTraversal;
    TraversalResult SkipSubtreeAndContinueTraversal = TraversalResult.SkipSubtreeAndContinueTraversal;
    TraversalResult CancelTraversal = TraversalResult.CancelTraversal;
}
