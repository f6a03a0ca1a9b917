/*
 * A boxed text range under the names the IME connection uses (Constants2) and its packed-range
 * helpers: the empty range at 0, start/end of a packed range, equality; INIT_MARKER is the
 * value-class hash seed (TextRange.stable). SelectionRange extends it.
 */
package unnamed;

public class Constants2 extends TextRange {
    public static final long EMPTY_RANGE = TextRange.ZERO;
    public static final long DEFAULT_RANGE = TextRange.ZERO;
    public static final int INIT_MARKER = TextRange.stable;

    public Constants2(long packedValue) {
        super(packedValue);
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
