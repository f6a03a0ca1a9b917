/*
 * Why the last billing request did not succeed, as shown on the unlock screen; None when nothing
 * failed. The order is relied on by PlatformUtils.getErrorMessageRes.
 */
package unnamed;

public enum BillingError implements sj {
    None,
    BillingUnavailable,
    ProductUnavailable,
    Network,
    Canceled,
    Developer,
    Unknown
}
