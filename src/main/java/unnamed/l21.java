/*
 * Kotlin range helpers merged under the letter name l21: F is `first until end` (an int
 * progression), G is `0 until end` over longs, h and j are coerceIn for doubles and ints. Also
 * the coroutine intrinsics n (createCoroutineUnintercepted(receiver, completion)) and r
 * (intercepted()), IntRanges'.
 */
package unnamed;

public final class l21 {
    private l21() {
    }

    /** first until end: the ints from first up to end - 1 (empty when end <= first). */
    public static g11 F(int first, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new g11(1, 0, 1);
        }
        return new g11(first, end - 1, 1);
    }

    /** 0 until end over longs. */
    public static kb1 G(long end) {
        return new kb1(0L, end - 1L, 1L);
    }

    /** coerceIn: value limited to [min, max]. */
    public static double h(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    /** coerceIn: value limited to [min, max]. */
    public static int j(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    /** block.createCoroutineUnintercepted(receiver, completion): the coroutine, not started. */
    public static Continuation2 n(Object receiver, Object completion, Object block) {
        return IntRanges.createCoroutineUnintercepted(receiver, (Continuation2) completion, block);
    }

    /** continuation.intercepted(). */
    public static Continuation2 r(Continuation2 continuation) {
        return IntRanges.intercepted(continuation);
    }
}
