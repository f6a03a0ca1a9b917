/*
 * Kotlin's exhaustive-when failure: a value matched none of the branches.
 */
package unnamed;

public final class WhenBranch {
    private WhenBranch() {
    }

    public static void unmatched() {
        throw new IllegalStateException("no when branch matched");
    }
}
