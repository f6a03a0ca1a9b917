/*
 * Describes a pointer icon by a single integer type; two icons are equal exactly when their types
 * match.
 */
package unnamed;

public class PointerIcon implements IconDescriptor {

    public final int type;

    public PointerIcon(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PointerIcon)) return false;
        PointerIcon that = (PointerIcon) other;
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // The hash is the type itself, which stays consistent with equals.
        return type;
    }

    @Override
    public String toString() {
        return InlineHelpers.concat(type, "AndroidPointerIcon(type=", ")");
    }

}
