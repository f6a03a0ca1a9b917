/*
 * The answer of a request that may need the user's confirmation (ConfirmationInfo).
 */
package unnamed;

public interface PendingConfirmation {
}
