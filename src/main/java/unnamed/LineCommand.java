/*
 * Path command L: a line to (x, y).
 */
package unnamed;

public class LineCommand extends PathCommand {
    public final float x;
    public final float y;

    public LineCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineCommand)) return false;
        LineCommand o = (LineCommand) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which agrees with
        // Float.hashCode below so equal commands hash alike.
        return Float.compare(x, o.x) == 0 && Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(x);
        // Mixing with multiplier 31 makes LineTo(1, 2) and LineTo(2, 1) usually hash differently.
        h = h * 31 + Float.hashCode(y);
        return h;
    }

    @Override
    public String toString() {
        return "LineTo(x=" + x + ", y=" + y + ")";
    }
}
