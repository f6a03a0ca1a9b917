/*
 * Range-overlap test of annotated text (Compose's AnnotatedString intersect): b is RangeOverlap.intersects.
 */
package unnamed;

public final class AnnotatedStringKt {
    private AnnotatedStringKt() {
    }

    public static boolean b(int lStart, int lEnd, int rStart, int rEnd) {
        return RangeOverlap.intersects(lStart, lEnd, rStart, rEnd);
    }
}
