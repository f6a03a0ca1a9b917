/*
 * Path command H: a horizontal line to x.
 */
package unnamed;

public class HorizontalCommand extends PathCommand {
    public final float x;

    public HorizontalCommand(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalCommand)) return false;
        HorizontalCommand o = (HorizontalCommand) other;
        // Float.compare treats two NaN x values as equal and 0.0f and -0.0f as different, unlike
        // ==, so equals stays consistent with hashCode.
        return Float.compare(x, o.x) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode hashes the float's bit pattern, so commands that Float.compare finds
        // equal get the same hash.
        int h = Float.hashCode(x);
        return h;
    }

    @Override
    public String toString() {
        return "HorizontalTo(x=" + x + ")";
    }
}
