/*
 * The outcome of an HFS+ volume write: EmptyNameOutcome, ValueNameOutcome, ErrorNameOutcome or
 * FailureNameOutcome.
 */
package unnamed;

public interface NameOutcome {
}
