/*
 * Wraps a sector size that is accepted only if it is listed in GptHeaders.sectorSizes; equality
 * and hashing use that size alone.
 */
package unnamed;

public final class GptGeometry {
    public final int sectorSize;

    public GptGeometry(int sectorSize) {
        this.sectorSize = sectorSize;

        if (!GptHeaders.sectorSizes.contains(sectorSize)) {
            Preconditions.fail("no GPT geometry for " + sectorSize + "-byte sectors");
            // If fail ever returns, throw null raises a NullPointerException, so an unsupported
            // size never yields an object.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GptGeometry)) return false;

        GptGeometry that = (GptGeometry) o;
        return this.sectorSize == that.sectorSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(sectorSize);
    }

    @Override
    public final String toString() {
        return "Geometry(sectorSize=" + sectorSize + ")";
    }
}
