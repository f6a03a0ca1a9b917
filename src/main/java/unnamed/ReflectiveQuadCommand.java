/*
 * Path command T: a quadratic curve whose control mirrors the previous one, to (x, y).
 */
package unnamed;

/**
 * Value type for a T segment that stores only the end point, since its control point comes from
 * mirroring the previous segment's control point.
 */
public class ReflectiveQuadCommand extends PathCommand {
    public final float x;
    public final float y;

    public ReflectiveQuadCommand(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReflectiveQuadCommand)) return false;
        ReflectiveQuadCommand o = (ReflectiveQuadCommand) other;
        return Float.compare(x, o.x) == 0 && Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        // (0f, 0f) hashes to 0, while (-0f, 0f) hashes differently; this matches equals, which
        // also tells the two zeros apart through Float.compare.
        int h = Float.hashCode(x);
        h = h * 31 + Float.hashCode(y);
        return h;
    }

    @Override
    public String toString() {
        return "ReflectiveQuadTo(x=" + x + ", y=" + y + ")";
    }
}
