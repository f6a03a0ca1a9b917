/*
 * Value result saying a volume has fewer sectors than required, holding both counts. Equality,
 * hashing and the text form depend only on these two fields, so results with equal counts compare
 * equal and hash alike.
 */
package unnamed;

public final class VolumeTooSmall5 implements VolumeCheckResult {
    public final long volumeSectors;
    public final long minimumSectors;

    public VolumeTooSmall5(long volumeSectors, long minimumSectors) {
        this.volumeSectors = volumeSectors;
        this.minimumSectors = minimumSectors;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof VolumeTooSmall5)) return false;
        VolumeTooSmall5 that = (VolumeTooSmall5) other;
        return volumeSectors == that.volumeSectors && minimumSectors == that.minimumSectors;
    }

    @java.lang.Override
    public final int hashCode() {
        int result = java.lang.Long.hashCode(volumeSectors);
        // The volume count's hash is scaled by 31 before the minimum's hash is added, so swapping
        // the two values usually changes the hash.
        result = result * 31 + java.lang.Long.hashCode(minimumSectors);
        return result;
    }

    @java.lang.Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("VolumeTooSmall(volumeSectors=");
        sb.append(volumeSectors);
        sb.append(", minimumSectors=");
        sb.append(minimumSectors);
        sb.append(')');
        return sb.toString();
    }
}
