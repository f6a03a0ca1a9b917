/*
 * A planner refusal for parameters it cannot honour (InvalidParameters3: a volume that takes the
 * remaining space is not the last).
 */
package unnamed;

public interface OperationError extends PlanResult {
}
