/*
 * The int progression (see IntProgression) under the name i11; constructed as (first, last, step).
 */
package unnamed;

public class i11 extends IndexRange {
    public i11(int first, int last, int step) {
        super(first, last, step);
    }
}
