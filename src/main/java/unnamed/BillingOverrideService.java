/*
 * The store's billing-override service as the billing client holds it once bound (its binder
 * proxy is BillingOverrideProxy).
 */
package unnamed;

public interface BillingOverrideService {
}
