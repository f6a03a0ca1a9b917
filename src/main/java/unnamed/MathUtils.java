/*
 * Static number helpers (Kotlin ranges outlines): clamping, comparison, half-open int and long
 * ranges, and the partition alignment gap in sectors.
 */
package unnamed;

public class MathUtils {

    /** Kotlin coerceIn. */
    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** Kotlin coerceIn for ints. */
    public static int clamp(int value, int min, int max) {
        return (int) clamp((long) value, (long) min, (long) max);
    }

    public static long coerceIn(long value, long min, long max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static int clampInt(int value, int min, int max) {
        return (int) clamp(value, min, max);
    }

    public static int s(int first, int second) {
        return Integer.compare(first, second);
    }

    public static boolean p(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    /** Kotlin first until end: the ints from first to end - 1. */
    public static IndexRange until(int first, int end) {
        return IndexRange.until(first, end);
    }

    public static IndexRange intUntil(int first, int end) {
        return IndexRange.until(first, end);
    }

    public static IndexRange rangeOf(int start, int end) {
        return IndexRange.until(start, end);
    }

    /** Kotlin first until end for longs. */
    public static LongRange longUntil(long first, long end) {
        if (end <= Long.MIN_VALUE) {
            return new LongRange(1L, 0L);
        }
        return new LongRange(first, end - 1L);
    }

    /** The 1 MiB alignment gap, in sectors of the given size. */
    public static long alignmentSectors(int sectorSize) {
        return 1048576L / sectorSize;
    }

    /** The continuation to resume continuation through: its dispatcher's wrapper (Kotlin's intercepted). */
    public static Continuation2 intercepted(Continuation continuation) {
        return IntRanges.intercepted((Continuation2) continuation);
    }

    /** stringResource(id) under the name BottomSheet calls (StringResources.stringResource). */
    public static String stringResource(int id, js0 composer) {
        return StringResources.stringResource(id, composer);
    }

    /**
     * The drive card header's icon (ResultUtils.DriveHeader): icon in tint, size dp square (24 when
     * 0) with padding dp around it.
     */
    public static void c(ky0 icon, long tint, float size, float padding, js0 composer, int changed) {
        uf1 modifier = je2.f(fd1.W(rf1.a, padding, padding), size > 0.0F ? size : 24.0F);
        gy0.a(icon, null, modifier, tint, composer, 0, 0);
    }
}
