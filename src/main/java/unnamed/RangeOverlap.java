/*
 * Whether two text ranges [lStart, lEnd) and [rStart, rEnd) intersect (Compose's intersect): they
 * overlap, or one contains the other (a collapsed range counts when it lies inside the other).
 */
package unnamed;

public final class RangeOverlap {
    private RangeOverlap() {
    }

    public static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd)
                || contains(lStart, lEnd, rStart, rEnd)
                || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }
}
