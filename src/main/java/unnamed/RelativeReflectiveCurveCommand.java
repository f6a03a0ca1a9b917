/*
 * Path command s: the relative form of S.
 */
package unnamed;

/**
 * Keeps the four relative operands of a smooth cubic curve, (dx1, dy1) then (dx2, dy2), as final
 * floats compared, hashed and printed in that order.
 */
public class RelativeReflectiveCurveCommand extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveCommand(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The subclass RelativeReflectiveCurveToNode passes this check, so it compares equal when
        // the four values match.
        if (!(other instanceof RelativeReflectiveCurveCommand)) return false;
        RelativeReflectiveCurveCommand o = (RelativeReflectiveCurveCommand) other;
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, the same bits
        // hashCode uses.
        return Float.compare(dx1, o.dx1) == 0 && Float.compare(dy1, o.dy1) == 0 && Float.compare(dx2, o.dx2) == 0 && Float.compare(dy2, o.dy2) == 0;
    }

    @Override
    public int hashCode() {
        // Folding in order with multiplier 31 makes (1, 2, 3, 4) and (2, 1, 3, 4) hash
        // differently.
        int h = Float.hashCode(dx1);
        h = h * 31 + Float.hashCode(dy1);
        h = h * 31 + Float.hashCode(dx2);
        h = h * 31 + Float.hashCode(dy2);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveCurveTo(dx1=" + dx1 + ", dy1=" + dy1 + ", dx2=" + dx2 + ", dy2=" + dy2 + ")";
    }
}
