/*
 * Kotlin Result helpers over values that are either a result or a Failure3.
 */
package unnamed;

public final class Results {
    private Results() {
    }

    /** The exception of a failed result, null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure3 ? ((Failure3) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
