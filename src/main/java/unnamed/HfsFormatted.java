/*
 * The HFS+ preset format wrote the volume with this geometry.
 */
package unnamed;

public final class HfsFormatted {
    public final HfsGeometry geometry;

    public HfsFormatted(HfsGeometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public final String toString() {
        return "HfsFormatted(geometry=" + this.geometry + ")";
    }
}
