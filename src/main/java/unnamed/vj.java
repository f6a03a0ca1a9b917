/*
 * BillingPhase under its letter name: the enum implements this interface, whose constants are the
 * enum's constants.
 */
package unnamed;

public interface vj {
    BillingPhase Connecting = BillingPhase.Connecting;
    BillingPhase Ready = BillingPhase.Ready;
    BillingPhase Purchasing = BillingPhase.Purchasing;
    BillingPhase Pending = BillingPhase.Pending;
    BillingPhase Owned = BillingPhase.Owned;
    BillingPhase Unavailable = BillingPhase.Unavailable;

    int ordinal();
}
