/*
 * Path command A: an elliptical arc (radii, x-axis rotation in degrees, large-arc and sweep flags) to (x, y).
 */
package unnamed;

/**
 * One arc segment of vector path data. It holds seven values in the order of the path A command,
 * and x and y are the arc's end point.
 */
public class ArcCommand extends PathCommand {
    public final float radiusX;
    public final float radiusY;
    public final float rotation;
    public final boolean largeArc;
    public final boolean sweep;
    public final float x;
    public final float y;

    public ArcCommand(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        super(3);
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
        this.largeArc = largeArc;
        this.sweep = sweep;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArcCommand)) return false;
        // Floats are compared with Float.compare, so two NaN values count as equal and 0.0 differs
        // from -0.0. This keeps equals in line with the Float.hashCode terms below.
        ArcCommand o = (ArcCommand) other;
        return Float.compare(radiusX, o.radiusX) == 0 && Float.compare(radiusY, o.radiusY) == 0 && Float.compare(rotation, o.rotation) == 0 && largeArc == o.largeArc && sweep == o.sweep && Float.compare(x, o.x) == 0 && Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in declaration order with multiplier 31. Each term uses the same
        // field that equals compares, so equal commands give equal hashes.
        int h = Float.hashCode(radiusX);
        h = h * 31 + Float.hashCode(radiusY);
        h = h * 31 + Float.hashCode(rotation);
        h = h * 31 + Boolean.hashCode(largeArc);
        h = h * 31 + Boolean.hashCode(sweep);
        h = h * 31 + Float.hashCode(x);
        h = h * 31 + Float.hashCode(y);
        return h;
    }

    @Override
    public String toString() {
        // Prints under the name ArcTo rather than the class name.
        return "ArcTo(radiusX=" + radiusX + ", radiusY=" + radiusY + ", rotation=" + rotation + ", largeArc=" + largeArc + ", sweep=" + sweep + ", x=" + x + ", y=" + y + ")";
    }
}
