/*
 * Enumerates continue, skip-subtree-and-continue, and cancel outcomes for a traversal.
 */
package unnamed;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

}
