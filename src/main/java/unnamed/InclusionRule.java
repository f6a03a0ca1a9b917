/*
 * Argument and state failures: failArgument throws IllegalArgumentException, failState
 * IllegalStateException, each with the message.
 */
package unnamed;

public final class InclusionRule {
    private InclusionRule() {
    }

    public static RuntimeException failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException failState(String message) {
        throw new IllegalStateException(message);
    }
}
