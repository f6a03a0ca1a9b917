/*
 * The int progression (see IntProgression) under the name i11; constructed as (first, last, step).
 */
package unnamed;

public class i11 extends IndexRange {
    /** The empty range 1..0. */
    public static final i11 i = new i11(1, 0, 1);

    public i11(int first, int last, int step) {
        super(first, last, step);
    }
}
