/*
 * Kotlin's require/IllegalArgumentException helpers under the name the sheet code uses: j throws
 * an IllegalArgumentException with message.
 */
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
