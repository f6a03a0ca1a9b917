/*
 * Kotlin's Result helpers under their letter name: a(result) is the exception of a failed result
 * (m52), null for a value.
 */
package unnamed;

public final class n52 {
    private n52() {
    }

    public static Throwable a(Object result) {
        return result instanceof m52 ? ((m52) result).a : null;
    }
}
