/*
 * Path command m: moves the pen by (dx, dy), starting a subpath.
 */
package unnamed;

/**
 * Keeps a relative move offset as two final floats; equality, hashing and printing depend only on
 * dx and dy.
 */
public class RelativeMoveCommand extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeMoveCommand(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A RelativeMoveToNode holding the same offset is equal, since the subclass passes the
        // instanceof test.
        if (!(other instanceof RelativeMoveCommand)) return false;
        RelativeMoveCommand o = (RelativeMoveCommand) other;
        // Float.compare counts NaN as equal to itself and keeps 0.0f apart from -0.0f.
        return Float.compare(dx, o.dx) == 0 && Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(dx);
        h = h * 31 + Float.hashCode(dy);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeMoveTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
