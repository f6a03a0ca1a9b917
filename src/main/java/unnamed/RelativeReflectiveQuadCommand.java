/*
 * Path command t: the relative form of T.
 */
package unnamed;

/**
 * Keeps the relative end of a smooth quadratic curve as two final floats; equality and hashing
 * look only at dx and dy.
 */
public class RelativeReflectiveQuadCommand extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadCommand(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A RelativeReflectiveQuadToNode with the same offset passes this check and compares
        // equal.
        if (!(other instanceof RelativeReflectiveQuadCommand)) return false;
        RelativeReflectiveQuadCommand o = (RelativeReflectiveQuadCommand) other;
        return Float.compare(dx, o.dx) == 0 && Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(dx);
        // Example: (0f, 0f) hashes to 0, and (0f, -0.0f) hashes to Integer.MIN_VALUE, since -0.0f
        // has only its sign bit set.
        h = h * 31 + Float.hashCode(dy);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveQuadTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
