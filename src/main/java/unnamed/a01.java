/*
 * Compose's precondition failures under the letter name a01: a throws IllegalArgumentException
 * (a failed requirePrecondition), c and d throw IllegalStateException (a failed checkPrecondition).
 */
package unnamed;

public final class a01 {
    private a01() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }

    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
