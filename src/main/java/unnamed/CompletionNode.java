/*
 * A node a NodeRegistry holds for a completion handler (ContinuationTask kind 0).
 */
package unnamed;

public interface CompletionNode {
}
