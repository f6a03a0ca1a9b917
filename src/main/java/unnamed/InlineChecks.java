/*
 * Compose's inline precondition helpers: throwIllegalState throws an IllegalStateException with
 * the message.
 */
package unnamed;

public final class InlineChecks {
    private InlineChecks() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
