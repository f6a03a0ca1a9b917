/*
 * Wraps one Fat32Geometry as a success result whose equality, hash code and text form all come
 * from that geometry. Two instances are equal exactly when their layouts are equal, and comparing
 * an instance with itself returns true at once.
 */
package unnamed;

public final class LayoutSuccess3 {
    public final Fat32Geometry layout;
    /** layout under the name the per-volume formatter reads. */
    public final Fat32Geometry geometry;

    public LayoutSuccess3(Fat32Geometry layout) {
        this.layout = layout;
        this.geometry = layout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LayoutSuccess3) {
                LayoutSuccess3 other = (LayoutSuccess3) o;
                if (this.layout.equals(other.layout)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.layout.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(layout=" + this.layout + ")";
    }
}
