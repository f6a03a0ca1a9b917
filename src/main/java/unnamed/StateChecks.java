/*
 * A failed requirement of the colour conversions: throws IllegalArgumentException with the message.
 */
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
