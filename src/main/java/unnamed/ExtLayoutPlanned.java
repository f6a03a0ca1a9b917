/*
 * A planned ext4 layout: its geometry.
 */
package unnamed;

public class ExtLayoutPlanned implements ExtPlan {
    public final ClusterGeometry geometry;

    public ExtLayoutPlanned(ClusterGeometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public boolean equals(Object other) {
        // Any ExtLayoutPlanned counts, so an ExtPlanOk equals a plain ExtLayoutPlanned with the
        // same geometry; geometries are compared through Objects2.areEqual.
        return this == other || (other instanceof ExtLayoutPlanned && Objects2.areEqual(this.geometry, ((ExtLayoutPlanned) other).geometry));
    }

    @Override
    public int hashCode() {
        // A null geometry hashes to 0 instead of throwing.
        return this.geometry == null ? 0 : this.geometry.hashCode();
    }

    @Override
    public String toString() {
        return "LayoutComputed(geometry=" + this.geometry + ")";
    }
}
