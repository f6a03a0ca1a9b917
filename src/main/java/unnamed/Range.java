/*
 * A boxed packed text range (Compose's TextRange) under the name the text-field callbacks use:
 * packed is the packed value; min, max, length and isCollapsed read its two ends.
 */
package unnamed;

public class Range extends TextRange {
    public final long packed;

    /** The packed empty range's value (TextRange.Zero: both ends 0). */
    public static final int EMPTY = 0;

    public Range(long packed) {
        super(packed);
        this.packed = packed;
    }

    /** True when the range's start equals its end (a caret, nothing selected). */
    public static boolean isCollapsed(long range) {
        return RangeUtils.isCollapsed(range);
    }

    /** The number of characters the range covers, whichever end comes first. */
    public static int length(long range) {
        return max(range) - min(range);
    }
}
