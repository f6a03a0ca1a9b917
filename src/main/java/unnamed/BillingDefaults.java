/*
 * Fixed values of the billing client: a is the code of a response whose number has no name
 * (ResponseCode.RESPONSE_CODE_UNSPECIFIED), the API version the store's billing service is asked
 * for, and the timeouts of its calls.
 */
package unnamed;

public final class BillingDefaults {
    public static final int a = -999;
    /** In-app billing API version requested from the store's billing service. */
    public static final int API_VERSION = 3;
    /** How long a query may run before it is answered SERVICE_TIMEOUT, in milliseconds. */
    public static final long QUERY_TIMEOUT_MS = 30000L;
    /** How long launching the purchase flow waits for the buy intent, in milliseconds. */
    public static final long LAUNCH_TIMEOUT_MS = 5000L;

    private BillingDefaults() {
    }
}
