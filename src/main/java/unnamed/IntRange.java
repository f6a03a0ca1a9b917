/*
 * The int progression (see IntProgression) under the name IntRange; constructed as
 * (first, last, step).
 */
package unnamed;

public class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    /** first..last with step 1. */
    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
