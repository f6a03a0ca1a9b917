/*
 * The int progression (see IntProgression) under the name IntSpan.
 */
package unnamed;

public class IntSpan extends IntRange {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
