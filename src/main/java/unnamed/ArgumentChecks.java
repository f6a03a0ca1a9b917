/*
 * Static argument-check failures (Kotlin require outlines): each throws IllegalArgumentException
 * with the message and never returns.
 */
package unnamed;

public class ArgumentChecks {

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException reportInvalid(String message) {
        return fail(message);
    }

    public static RuntimeException throwIllegalArgument(String message) {
        return fail(message);
    }
}
