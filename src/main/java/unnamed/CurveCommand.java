/*
 * Path command C: a cubic curve with controls (x1, y1), (x2, y2) to (x3, y3).
 */
package unnamed;

public class CurveCommand extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveCommand(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof admits subclasses, so a CurveToNode equals a CurveCommand with the same six
        // coordinates.
        if (!(other instanceof CurveCommand)) return false;
        CurveCommand o = (CurveCommand) other;
        // Float.compare rather than == makes NaN equal to itself and 0.0f unequal to -0.0f,
        // matching Float.hashCode so equal commands hash alike.
        return Float.compare(x1, o.x1) == 0 && Float.compare(y1, o.y1) == 0 && Float.compare(x2, o.x2) == 0 && Float.compare(y2, o.y2) == 0 && Float.compare(x3, o.x3) == 0 && Float.compare(y3, o.y3) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the six coordinates in field order with multiplier 31; all zeros except y3 = 1f
        // gives just Float.hashCode(1f), since 0f hashes to 0.
        int h = Float.hashCode(x1);
        h = h * 31 + Float.hashCode(y1);
        h = h * 31 + Float.hashCode(x2);
        h = h * 31 + Float.hashCode(y2);
        h = h * 31 + Float.hashCode(x3);
        h = h * 31 + Float.hashCode(y3);
        return h;
    }

    @Override
    public String toString() {
        return "CurveTo(x1=" + x1 + ", y1=" + y1 + ", x2=" + x2 + ", y2=" + y2 + ", x3=" + x3 + ", y3=" + y3 + ")";
    }
}
