/*
 * Marker for the outcome of a volume operation (FailedResult).
 */
package unnamed;

public interface OperationResult {
}
