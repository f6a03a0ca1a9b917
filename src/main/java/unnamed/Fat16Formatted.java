/*
 * Outcome of the FAT16 formatter when every structure was written and flushed: the geometry written.
 */
package unnamed;

public final class Fat16Formatted {
    public final Fat16Geometry geometry;

    public Fat16Formatted(Fat16Geometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16Formatted)) return false;
        Fat16Formatted o = (Fat16Formatted) other;
        return java.util.Objects.equals(geometry, o.geometry);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(geometry);
        return h;
    }

    @Override
    public String toString() {
        return "Formatted(geometry=" + geometry + ")";
    }
}
