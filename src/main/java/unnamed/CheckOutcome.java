/*
 * A $LogFile restart page check that ended with a result other than a valid state; BadResult is
 * the one kind, carrying the reason. It is a LogState.
 */
package unnamed;

public interface CheckOutcome extends LogState {
}
