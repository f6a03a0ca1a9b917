/*
 * Path command V: a vertical line to y.
 */
package unnamed;

/**
 * Holds the y a vertical path line ends at; equality uses Float.compare, so NaN equals NaN and 0.0
 * differs from -0.0.
 */
public class VerticalCommand extends PathCommand {
    public final float y;

    public VerticalCommand(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalCommand)) return false;
        VerticalCommand o = (VerticalCommand) other;
        return Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        // The hash comes from y alone, matching equals.
        int h = Float.hashCode(y);
        return h;
    }

    @Override
    public String toString() {
        return "VerticalTo(y=" + y + ")";
    }
}
