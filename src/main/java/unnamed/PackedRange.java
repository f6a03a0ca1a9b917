/*
 * A boxed text range under the name AppStateHelper's edit-batch code uses (TextRange): packed is
 * the same packed value; formatRange prints a packed range, isReversed tells whether its start
 * lies after its end.
 */
package unnamed;

public class PackedRange extends TextRange {
    public final long packed;

    public PackedRange(long packed) {
        super(packed);
        this.packed = packed;
    }

    public static String formatRange(long range) {
        return rangeToString(range);
    }

    public static boolean isReversed(long range) {
        return start(range) > end(range);
    }
}
