/*
 * Static range helpers under the name RangeUtils: until/H build half-open ranges, step re-steps
 * a progression (Kotlin's step), coerceIn bounds a value, overlaps is the annotated-text range
 * intersection test, and isSame/isCollapsed work on a text range packed as start << 32 | end.
 */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static IndexRange until(int first, int end) {
        return IntRanges.until(first, end);
    }

    /** first until end as a long range. */
    public static OpenLongRange H(long first, long end) {
        return OpenLongRange.until(first, end);
    }

    public static long coerceIn(long value, long min, long max) {
        return IntRanges.coerceIn(value, min, max);
    }

    /** Kotlin's step: the same first and direction with the given positive step. */
    public static IndexRange step(IntProgression progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new IndexRange(progression.first, progression.last, progression.step > 0 ? step : -step);
    }

    /**
     * Whether the half-open ranges [start1, end1) and [start2, end2) intersect; a collapsed range
     * counts when it lies inside the other, as for annotations on a text range.
     */
    public static boolean overlaps(int start1, int end1, int start2, int end2) {
        return Math.max(start1, start2) < Math.min(end1, end2)
                || contains(start1, end1, start2, end2) || contains(start2, end2, start1, end1);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }

    /** Two packed text ranges are the same range. */
    public static boolean isSame(long range, long other) {
        return range == other;
    }

    /** A packed text range whose start equals its end. */
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 0xffffffffL);
    }
}
