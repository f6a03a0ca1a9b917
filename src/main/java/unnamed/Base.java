/*
 * Base of the path commands. The constructor takes the mask of the flags left at their default
 * (false): bit 0 clear means the command is a cubic curve, bit 1 clear that it is a quadratic one,
 * so 2 marks a curve, 1 a quad and 3 neither. Reflective segments look at the previous command's
 * flags.
 */
package unnamed;

public abstract class Base {
    public final boolean isCurve;
    public final boolean isQuad;

    public Base(int defaultMask) {
        this.isCurve = (defaultMask & 1) == 0;
        this.isQuad = (defaultMask & 2) == 0;
    }
}
