/*
 * Text range arithmetic (Compose's TextRange.coerceIn(0, length)).
 */
package unnamed;

public final class RangeMath {
    private RangeMath() {
    }

    /** range with both ends coerced into 0..length; unchanged when already inside. */
    public static long coerceIn(int length, long range) {
        int start = TextRange.start(range);
        int end = TextRange.end(range);
        int s = Math.max(0, Math.min(start, length));
        int e = Math.max(0, Math.min(end, length));
        return (s != start || e != end) ? TextRange.pack(s, e) : range;
    }
}
