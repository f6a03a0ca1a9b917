/*
 * USB open failure: the mass-storage interface could not be claimed.
 */
package unnamed;

public final class ClaimFailed implements SenseKey {
    public static final ClaimFailed INSTANCE = new ClaimFailed();

    private ClaimFailed() {
    }

    @Override
    public String toString() {
        return "the mass-storage interface could not be claimed";
    }
}
