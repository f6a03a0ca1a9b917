/*
 * BillingError under its letter name: the enum implements this interface, whose constants are the
 * enum's constants.
 */
package unnamed;

public interface sj {
    BillingError None = BillingError.None;
    BillingError BillingUnavailable = BillingError.BillingUnavailable;
    BillingError ProductUnavailable = BillingError.ProductUnavailable;
    BillingError Network = BillingError.Network;
    BillingError Canceled = BillingError.Canceled;
    BillingError Developer = BillingError.Developer;
    BillingError Unknown = BillingError.Unknown;

    int ordinal();
}
