/*
 * Compose's checkPreconditions failure for the accessibility node builder: an internal invariant
 * did not hold.
 */
package unnamed;

public final class InvariantChecks {
    private InvariantChecks() {
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
