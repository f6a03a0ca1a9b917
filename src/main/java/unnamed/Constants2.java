/*
 * Packed TextRange helpers under the names the IME connection and the text scroll position use:
 * the empty range at 0, start/end of a packed range, equality; INIT_MARKER is the value-class
 * hash seed (TextRange.stable).
 */
package unnamed;

public final class Constants2 {
    public static final long EMPTY_RANGE = TextRange.ZERO;
    public static final long DEFAULT_RANGE = TextRange.ZERO;
    public static final int INIT_MARKER = TextRange.stable;

    private Constants2() {
    }

    public static int startOf(long range) {
        return TextRange.start(range);
    }

    public static int endOf(long range) {
        return TextRange.end(range);
    }

    public static boolean isSameRange(long a, long b) {
        return TextRange.isSame(a, b);
    }
}
