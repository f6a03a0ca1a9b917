/*
 * Static failure helpers for broken internal invariants (Compose runtime and HFS+ code): each
 * throws IllegalStateException with the message and never returns.
 */
package unnamed;

public class DebugLog {

    public static RuntimeException error(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException b(String message) {
        return error(message);
    }

    public static RuntimeException fail(String message) {
        return error(message);
    }

    public static RuntimeException log(String message) {
        return error(message);
    }

    public static RuntimeException reportError(String message) {
        return error(message);
    }
}
