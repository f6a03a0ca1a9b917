/*
 * The int progression (see IntProgression) under the name g11, whose callers read first and last
 * as the fields f and g (and step as h).
 */
package unnamed;

public class g11 extends IndexProgression {
    public final int f;
    public final int g;
    public final int h;

    public g11(int first, int last, int step) {
        super(first, last, step);
        this.f = this.first;
        this.g = this.last;
        this.h = this.step;
    }
}
