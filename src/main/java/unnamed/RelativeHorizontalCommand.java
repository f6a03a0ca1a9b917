/*
 * Path command h: a horizontal line by dx.
 */
package unnamed;

/**
 * Keeps one relative x offset with value equality; RelativeHorizontalToNode instances with the
 * same dx compare equal to it.
 */
public class RelativeHorizontalCommand extends PathCommand {
    public final float dx;

    public RelativeHorizontalCommand(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalCommand)) return false;
        RelativeHorizontalCommand o = (RelativeHorizontalCommand) other;
        return Float.compare(dx, o.dx) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is the float's bit pattern: dx 1.0f hashes to 1065353216, while 0.0f and -0.0f
        // hash differently.
        int h = Float.hashCode(dx);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ")";
    }
}
