/*
 * Packs a text range's start and end into one long (start high, end low), as TextRange does.
 */
package unnamed;

public final class RangePacking {
    private RangePacking() {
    }

    public static long packRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static long pack(int start, int end) {
        return TextRange.pack(start, end);
    }
}
