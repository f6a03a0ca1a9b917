/*
 * The outcome of an ext volume write: EmptyStreamOutcome, ValueStreamOutcome, ErrorStreamOutcome
 * or FailureStreamOutcome.
 */
package unnamed;

public interface StreamOutcome {
}
