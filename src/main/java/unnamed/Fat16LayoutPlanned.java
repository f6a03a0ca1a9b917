/*
 * A planned FAT16 volume: the geometry the formatter writes.
 */
package unnamed;

public class Fat16LayoutPlanned implements ExfatPlan {
    public final Fat16Geometry geometry;

    public Fat16LayoutPlanned(Fat16Geometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public String toString() {
        return "Planned(geometry=" + this.geometry + ")";
    }
}
