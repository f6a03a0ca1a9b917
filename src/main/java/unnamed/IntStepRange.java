/*
 * The int progression (see IntProgression) under the name IntStepRange.
 */
package unnamed;

public class IntStepRange extends i11 {
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
