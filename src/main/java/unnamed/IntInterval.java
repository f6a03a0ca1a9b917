/*
 * The int progression (see IntProgression) under the name IntInterval.
 */
package unnamed;

public class IntInterval extends IntSpan {
    public IntInterval(int first, int last, int step) {
        super(first, last, step);
    }
}
