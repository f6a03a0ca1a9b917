/*
 * An immutable value holding the six relative offsets of a curve segment as three dx/dy pairs. It
 * provides value equality, hashing and a readable toString over all six floats.
 */
package unnamed;

public final class RelativeCurveTo extends Base {
    /**
     * Fields are declared x-first, but the constructor takes them as interleaved pairs: dx1, dy1,
     * dx2, dy2, dx3, dy3.
     */
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // Every instance passes the same value, 2, to Base.
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==. This
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order dx1, dy1, dx2, dy2, dx3 through nested combineHash calls
        // with 31, seeded by Float.hashCode(dx1) * 31. Float.hashCode(dy3) is added last.
        return Float.hashCode(this.dy3) + Formatter2.combineHash(this.dx3, Formatter2.combineHash(this.dy2, Formatter2.combineHash(this.dx2, Formatter2.combineHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, for example RelativeCurveTo(dx1=1.0, dy1=2.0,
        // dx2=..., dy3=...).
        return Formatter2.builderOf("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2)
                .append(", dx3=").append(this.dx3).append(", dy3=").append(this.dy3).append(")").toString();
    }
}
