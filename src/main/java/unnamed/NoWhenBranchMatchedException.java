/*
 * Kotlin's kotlin.NoWhenBranchMatchedException: an exhaustive `when` met a value none of its
 * branches covers.
 */
package unnamed;

public class NoWhenBranchMatchedException extends RuntimeException {
    public NoWhenBranchMatchedException() {
        super();
    }

    public NoWhenBranchMatchedException(String message) {
        super(message);
    }
}
