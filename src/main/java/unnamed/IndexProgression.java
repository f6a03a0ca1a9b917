/*
 * The int progression (see IntProgression) under the name IndexProgression.
 */
package unnamed;

public class IndexProgression extends IntInterval {
    public IndexProgression(int first, int last, int step) {
        super(first, last, step);
    }
}
