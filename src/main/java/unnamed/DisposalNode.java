/*
 * A node a NodeRegistry holds for a disposal handler (ContinuationTask kind 16).
 */
package unnamed;

public interface DisposalNode {
}
