/*
 * Path command l: a line by (dx, dy).
 */
package unnamed;

/**
 * Keeps a relative (dx, dy) line offset as two final floats, equal to any RelativeLineCommand or
 * RelativeLineToNode with the same values.
 */
public class RelativeLineCommand extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeLineCommand(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeLineCommand)) return false;
        RelativeLineCommand o = (RelativeLineCommand) other;
        // Float.compare counts NaN as equal to NaN, consistent with hashCode.
        return Float.compare(dx, o.dx) == 0 && Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(dx);
        // Example: (0f, 1f) hashes to 0 * 31 + 1065353216 = 1065353216, while (1f, 0f) hashes to
        // 1065353216 * 31, wrapped to int.
        h = h * 31 + Float.hashCode(dy);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
