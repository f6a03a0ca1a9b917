/*
 * Kotlin's require(false) { message }: throws IllegalArgumentException with the message.
 */
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
