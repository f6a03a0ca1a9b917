/*
 * Kotlin error(message) under the name the ext resize-inode writer uses: throws
 * IllegalStateException with the message (Diagnostics.fail).
 */
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static RuntimeException fail(Object message) {
        return Diagnostics.fail(message);
    }
}
