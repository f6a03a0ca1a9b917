/*
 * Kotlin's Duration (an inline class over a long). The raw long is the
 * value shifted left by one with the unit in bit 0: 0 = nanoseconds (|value| <= MAX_NANOS), 1 =
 * milliseconds (larger values, saturating at MAX_MILLIS = the infinities). g and h are the raw
 * INFINITE and -INFINITE, b(a, b) is plus, of(value, unit) is value.toDuration(unit).
 */
package unnamed;

/**
 * Every path ends in ofNanos or ofMillis. of and b pick nanoseconds when the value fits that range
 * and otherwise fall back to milliseconds clamped to ±MAX_MILLIS, which are the infinities g and
 * h.
 */
public final class Duration {
    /**
     * Halving Long.MAX_VALUE lets the one-bit shift never overflow. Rounding down to whole
     * milliseconds gives 4611686018426999999, so MAX_NANOS_IN_MILLIS is 4611686018426.
     */
    static final long MAX_NANOS = Long.MAX_VALUE / 2 / 1000000L * 1000000L - 1L;
    static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1000000L;

    /** Duration.INFINITE. */
    public static final long g = ofMillis(MAX_MILLIS);
    /** -Duration.INFINITE. */
    public static final long h = ofMillis(-MAX_MILLIS);

    private Duration() {
    }

    static long ofNanos(long nanos) {
        return nanos << 1;
    }

    static long ofMillis(long millis) {
        return (millis << 1) + 1L;
    }

    static long clampMillis(long millis) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
    }

    static long nanosNormalized(long nanos) {
        return (nanos >= -MAX_NANOS && nanos <= MAX_NANOS) ? ofNanos(nanos) : ofMillis(nanos / 1000000L);
    }

    static long millisNormalized(long millis) {
        // Only millis within MAX_NANOS_IN_MILLIS are multiplied by 1e6, so the multiplication
        // cannot overflow. For example, 1500 ms becomes 1500000000 ns, which is raw 3000000000.
        return (millis >= -MAX_NANOS_IN_MILLIS && millis <= MAX_NANOS_IN_MILLIS) ? ofNanos(millis * 1000000L) : ofMillis(clampMillis(millis));
    }

    static boolean isInfinite(long raw) {
        return raw == g || raw == h;
    }

    /** value.toDuration(unit). */
    public static long of(long value, ra0 unit) {
        // This is MAX_NANOS expressed in the given unit, truncated; for seconds it is 4611686018.
        // Values beyond it go through milliseconds and saturate there.
        long maxInUnit = unit.f.convert(MAX_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS);
        if (value >= -maxInUnit && value <= maxInUnit) {
            return ofNanos(java.util.concurrent.TimeUnit.NANOSECONDS.convert(value, unit.f));
        }
        return ofMillis(clampMillis(java.util.concurrent.TimeUnit.MILLISECONDS.convert(value, unit.f)));
    }

    /** first + second. */
    public static long b(long first, long second) {
        if (isInfinite(first)) {
            // Adding a finite duration or a same-signed infinity keeps first. The XOR is
            // non-negative exactly when the two signs match.
            if (!isInfinite(second) || (first ^ second) >= 0L) {
                return first;
            }
            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
        }
        if (isInfinite(second)) {
            return second;
        }
        boolean firstMillis = (first & 1L) == 1L;
        boolean secondMillis = (second & 1L) == 1L;
        long firstValue = first >> 1;
        long secondValue = second >> 1;
        if (firstMillis == secondMillis) {
            // Two nanos values or two millis values, each below 2^62, cannot overflow when added.
            long sum = firstValue + secondValue;
            return firstMillis ? millisNormalized(sum) : nanosNormalized(sum);
        }
        return firstMillis ? mixed(firstValue, secondValue) : mixed(secondValue, firstValue);
    }

    private static long mixed(long millis, long nanos) {
        // Example: millis 4611686018427 plus nanos -1500000 gives -1 ms here and a total of
        // 4611686018426. That fits the nanosecond range, so the remainder of -500000 ns is kept
        // exactly.
        long nanosAsMillis = nanos / 1000000L;
        long resultMillis = millis + nanosAsMillis;
        if (resultMillis >= -MAX_NANOS_IN_MILLIS && resultMillis <= MAX_NANOS_IN_MILLIS) {
            long remainder = nanos - nanosAsMillis * 1000000L;
            return ofNanos(resultMillis * 1000000L + remainder);
        }
        return ofMillis(clampMillis(resultMillis));
    }
}
