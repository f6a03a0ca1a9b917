/*
 * A folder listing still loading when the provider stopped waiting for it.
 */
package unnamed;

public final class PendingListing {
    public static final PendingListing INSTANCE = new PendingListing();

    private PendingListing() {
    }

    @Override
    public String toString() {
        return "PendingListing";
    }
}
