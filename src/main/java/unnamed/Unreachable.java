/*
 * Kotlin's exhaustive-when failure as a static helper: fail throws NoWhenBranchMatchedException
 * (a result variant no branch covers).
 */
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static RuntimeException fail() {
        throw new NoWhenBranchMatchedException();
    }
}
