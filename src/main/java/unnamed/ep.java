/*
 * Helpers merged under the letter name ep: f checks a radix (Kotlin's checkRadix), m packs fixed
 * or ranged constraints (Constraints(minWidth, maxWidth, minHeight, maxHeight)), n is the last
 * resort for a coroutine failure no handler took (the thread's uncaught exception handler).
 */
package unnamed;

public final class ep {
    private ep() {
    }

    public static int f(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static long m(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutNode.Limits.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static void n(xz context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        } else {
            throw new RuntimeException(exception);
        }
    }
}
