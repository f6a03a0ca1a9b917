/*
 * The billing phases a connection attempt goes through, as ReconnectTask names them.
 */
package unnamed;

public interface ConnectionLifecycle {
    BillingPhase Connecting = BillingPhase.Connecting;
    BillingPhase Unavailable = BillingPhase.Unavailable;
}
