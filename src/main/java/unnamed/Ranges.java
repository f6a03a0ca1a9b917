/*
 * Static range helpers under the name Ranges: until builds a half-open int range, rangeFrom an
 * open-ended long range, coerceIn bounds a value. The bodies are those of IntRanges.
 */
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    public static IndexRange until(int first, int end) {
        return IntRanges.until(first, end);
    }

    public static int coerceIn(int value, int min, int max) {
        return IntRanges.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return IntRanges.coerceIn(value, min, max);
    }

    /** start, start + 1, ... without an end. */
    public static OpenLongRange rangeFrom(long start) {
        return OpenLongRange.from(start);
    }
}
