/*
 * Path command S: a cubic curve whose first control mirrors the previous curve's, second control (x1, y1), end (x2, y2).
 */
package unnamed;

/**
 * Value type for an S segment: equality and hashing cover all four coordinates, compared with
 * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
public class ReflectiveCurveCommand extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveCommand(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReflectiveCurveCommand)) return false;
        ReflectiveCurveCommand o = (ReflectiveCurveCommand) other;
        // Because the test is instanceof, a ReflectiveCurveToNode equals a plain
        // ReflectiveCurveCommand with the same coordinates.
        return Float.compare(x1, o.x1) == 0 && Float.compare(y1, o.y1) == 0 && Float.compare(x2, o.x2) == 0 && Float.compare(y2, o.y2) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode works from the same bits Float.compare tells apart, so commands that are
        // equal here also share a hash, even with NaN coordinates.
        int h = Float.hashCode(x1);
        h = h * 31 + Float.hashCode(y1);
        h = h * 31 + Float.hashCode(x2);
        h = h * 31 + Float.hashCode(y2);
        return h;
    }

    @Override
    public String toString() {
        return "ReflectiveCurveTo(x1=" + x1 + ", y1=" + y1 + ", x2=" + x2 + ", y2=" + y2 + ")";
    }
}
