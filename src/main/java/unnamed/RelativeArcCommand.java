/*
 * Path command a: the relative form of A, ending at (dx, dy) from the pen.
 */
package unnamed;

/**
 * Holds the seven operands of a relative arc as final fields with value semantics; equals,
 * hashCode and toString all take them in one fixed order: the two radii, rotation, the two flags,
 * then the end offset.
 */
public class RelativeArcCommand extends PathCommand {
    public final float radiusX;
    public final float radiusY;
    public final float rotation;
    public final boolean largeArc;
    public final boolean sweep;
    public final float dx;
    public final float dy;

    public RelativeArcCommand(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
        super(3);
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
        this.largeArc = largeArc;
        this.sweep = sweep;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test lets a RelativeArcToNode equal a RelativeArcCommand built from the
        // same values, since the subclass adds no fields.
        if (!(other instanceof RelativeArcCommand)) return false;
        RelativeArcCommand o = (RelativeArcCommand) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which agrees with
        // Float.hashCode.
        return Float.compare(radiusX, o.radiusX) == 0 && Float.compare(radiusY, o.radiusY) == 0 && Float.compare(rotation, o.rotation) == 0 && largeArc == o.largeArc && sweep == o.sweep && Float.compare(dx, o.dx) == 0 && Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(radiusX);
        h = h * 31 + Float.hashCode(radiusY);
        h = h * 31 + Float.hashCode(rotation);
        // Boolean.hashCode adds 1231 for true and 1237 for false, so commands differing only in a
        // flag hash differently.
        h = h * 31 + Boolean.hashCode(largeArc);
        h = h * 31 + Boolean.hashCode(sweep);
        h = h * 31 + Float.hashCode(dx);
        h = h * 31 + Float.hashCode(dy);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeArcTo(radiusX=" + radiusX + ", radiusY=" + radiusY + ", rotation=" + rotation + ", largeArc=" + largeArc + ", sweep=" + sweep + ", dx=" + dx + ", dy=" + dy + ")";
    }
}
