/*
 * An ext format that completed, with the geometry it wrote.
 */
package unnamed;

public final class ExtFormatted implements FsResult {
    public final ClusterGeometry geometry;

    public ExtFormatted(ClusterGeometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public final String toString() {
        return "ExtFormatted(geometry=" + this.geometry + ")";
    }
}
