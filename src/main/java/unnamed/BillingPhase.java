/*
 * Where the billing client stands: connecting to the store, ready to sell, a purchase flow
 * running, a purchase waiting for payment, the upgrade owned, or billing unavailable.
 */
package unnamed;

public enum BillingPhase implements vj {
    Connecting,
    Ready,
    Purchasing,
    Pending,
    Owned,
    Unavailable
}
