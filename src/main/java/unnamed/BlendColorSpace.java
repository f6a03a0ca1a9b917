/*
 * Failure helpers: fail throws NullPointerException with the message (a null reference),
 * unreachable throws for a when with no matching branch.
 */
package unnamed;

public final class BlendColorSpace {
    private BlendColorSpace() {
    }

    public static RuntimeException fail(String message) {
        throw new NullPointerException(message);
    }

    public static RuntimeException unreachable() {
        throw Assertions.noWhenBranch();
    }
}
