/*
 * Precondition failures under their letter name (Kotlin's require / InlineClassHelper
 * throwIllegalArgumentException): a(message) throws IllegalArgumentException.
 */
package unnamed;

public final class vz0 {
    private vz0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
