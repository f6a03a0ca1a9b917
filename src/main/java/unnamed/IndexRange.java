/*
 * The int progression (see IntProgression) under the name IndexRange, the most derived of the
 * names, so the range factories return it. EMPTY is the empty range 1..0.
 */
package unnamed;

public class IndexRange extends g11 {
    public static final IndexRange EMPTY = new IndexRange(1, 0, 1);

    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }

    /** first..last with step 1. */
    public IndexRange(int first, int last) {
        super(first, last, 1);
    }

    /** Kotlin's until: first up to but not including end; empty when end is at most first. */
    public static IndexRange until(int first, int end) {
        if (end <= Integer.MIN_VALUE) {
            return EMPTY;
        }
        return new IndexRange(first, end - 1, 1);
    }
}
