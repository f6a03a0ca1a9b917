/*
 * Fixed billing results for failures the client reports itself: OVERRIDE_FAILED when the
 * billing-override request could not be made.
 */
package unnamed;

public final class BillingResults {
    public static final Response OVERRIDE_FAILED = StatusCodes.make(6, "An error occurred while retrieving billing override.");

    private BillingResults() {
    }
}
