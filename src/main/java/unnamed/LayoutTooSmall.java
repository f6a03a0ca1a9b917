/*
 * An ext4 layout that does not fit: the volume's sectors and the sectors it would need.
 */
package unnamed;

/**
 * Records an ext4 layout that needs more sectors than the volume has. It passes both counts to
 * ExtTooSmall and also keeps its own copies, which alone decide equality, hashing and the text
 * form. For example, two results with 100 volume sectors and 200 needed sectors are equal and hash
 * to 100 * 31 + 200 = 3300.
 */
public final class LayoutTooSmall extends ExtTooSmall {
    public final long volumeSectors;
    public final long neededSectors;

    public LayoutTooSmall(long volumeSectors, long neededSectors) {
        super(volumeSectors, neededSectors);
        this.volumeSectors = volumeSectors;
        this.neededSectors = neededSectors;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LayoutTooSmall)) {
            return false;
        }
        LayoutTooSmall that = (LayoutTooSmall) other;
        return volumeSectors == that.volumeSectors && neededSectors == that.neededSectors;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(volumeSectors) * 31 + Long.hashCode(neededSectors);
    }

    @Override
    public String toString() {
        return "LayoutTooSmall(volumeSectors=" + volumeSectors + ", neededSectors=" + neededSectors + ")";
    }
}
