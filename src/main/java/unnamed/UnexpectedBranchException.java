/*
 * Thrown when a result matches none of the branches written for its kinds (Kotlin's
 * NoWhenBranchMatchedException).
 */
package unnamed;

public final class UnexpectedBranchException extends RuntimeException {
    public UnexpectedBranchException() {
        super("no when branch matched");
    }
}
