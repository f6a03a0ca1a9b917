/*
 * Packed text ranges (start << 32 | end): the empty range at 0, collapsed test, length.
 */
package unnamed;

public final class TextRanges {
    /** The start of the empty range at the beginning of the text. */
    public static final int origin = 0;
    public static final long ZERO = 0L;

    private TextRanges() {
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 0xffffffffL);
    }

    /** The number of characters between the range's ends. */
    public static int length(long range) {
        int start = (int) (range >> 32);
        int end = (int) (range & 0xffffffffL);
        return Math.abs(end - start);
    }
}
