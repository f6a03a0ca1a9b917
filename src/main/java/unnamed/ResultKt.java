/*
 * Kotlin's ResultKt helpers: throwOnFailure throws the exception of a failed result (a
 * WrappedFailure) and lets any value through.
 */
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        PlatformUtils.throwIfWrapped(result);
    }

    public static Object createFailure(Throwable exception) {
        return PlatformUtils.wrapThrowable(exception);
    }

    /** Null-safe equality (Kotlin's Intrinsics.areEqual), under the name the read results use. */
    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }
}
