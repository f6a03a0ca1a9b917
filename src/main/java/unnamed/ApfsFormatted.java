/*
 * The APFS preset format's success: the container was written with this geometry
 * (GptFormatter.formatPartition reports its block count).
 */
package unnamed;

public final class ApfsFormatted {
    public final ContainerLayout geometry;

    public ApfsFormatted(ContainerLayout geometry) {
        this.geometry = geometry;
    }

    @Override
    public String toString() {
        return "ApfsFormatted(geometry=" + geometry + ")";
    }
}
