/*
 * Path command v: a vertical line by dy.
 */
package unnamed;

/**
 * Keeps one relative y offset with value equality; RelativeVerticalToNode instances with the same
 * dy compare equal.
 */
public class RelativeVerticalCommand extends PathCommand {
    public final float dy;

    public RelativeVerticalCommand(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeVerticalCommand)) return false;
        RelativeVerticalCommand o = (RelativeVerticalCommand) other;
        return Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is dy's bit pattern, so 1.0f gives 1065353216, and 0.0f and -0.0f differ.
        int h = Float.hashCode(dy);
        return h;
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(dy=" + dy + ")";
    }
}
