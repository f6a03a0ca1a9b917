/*
 * Kotlin's Throwable.addSuppressed: records suppressed on error unless it is the same throwable.
 */
package unnamed;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
